/*
 * Gives typed access to the review form's views. inflate builds the layout unattached, adds it to
 * the parent only when asked, and passes it to bind. bind finds each required child by id and
 * builds the holder. The first child it cannot find makes bind throw a NullPointerException
 * carrying that id's resource name, so renaming an id in the layout without changing bind breaks
 * every screen that binds it.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import apps.lwnm.loveworld_appstore.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View binding of R.layout.activity_write_review, as the view binding generator writes it.
 */
public final class WriteReviewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    /**
     * Bound from R.id.user_image; the field name and the id differ, so search by the id when
     * editing the layout.
     */
    @NonNull
    public final CircleImageView imageView;
    /**
     * Bound from R.id.user_name_text_view.
     */
    @NonNull
    public final TextView textView;
    @NonNull
    public final RatingBar ratingBar;
    /**
     * Bound from R.id.review_input.
     */
    @NonNull
    public final EditText editText;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final ProgressBar progressBar;

    public WriteReviewBinding(@NonNull FrameLayout root, @NonNull CircleImageView imageView, @NonNull TextView textView, @NonNull RatingBar ratingBar, @NonNull EditText editText, @NonNull Button submitButton, @NonNull ProgressBar progressBar) {
        this.root = root;
        this.imageView = imageView;
        this.textView = textView;
        this.ratingBar = ratingBar;
        this.editText = editText;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static WriteReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WriteReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the parent only supplies layout params; the root is added
        // by addView afterwards, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_write_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WriteReviewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in field order and each one stores its id first, so when a break leaves this
        // block, id names the first missing view.
        missingId: {
      id = R.id.user_image;
      CircleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.user_name_text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }
      id = R.id.review_input;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }
      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The root must be a FrameLayout; a layout with another root class fails this cast with
      // ClassCastException.
      return new WriteReviewBinding((FrameLayout) rootView, imageView, textView, ratingBar, editText, submitButton, progressBar);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
