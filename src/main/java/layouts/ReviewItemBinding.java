/*
 * Holds the views of one review row. bind looks up thirteen children in a fixed order, keeps
 * twelve of them plus the root, and throws a NullPointerException naming the first id it cannot
 * find. The separator must exist but has no field. Several fields are named differently from their
 * ids, so each such field notes the id it comes from.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import apps.lwnm.loveworld_appstore.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View binding of R.layout.item_app_review, as the view binding generator writes it.
 */
public final class ReviewItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView date;
    /**
     * Bound from R.id.helpful.
     */
    @NonNull
    public final TextView helpfulButton;
    /**
     * Bound from R.id.helpful_textView, which must be a LinearLayout despite the id's name.
     */
    @NonNull
    public final LinearLayout detailsContainer;
    /**
     * Bound from R.id.people_helpful_textView.
     */
    @NonNull
    public final TextView helpfulCount;
    @NonNull
    public final CircleImageView profile;
    /**
     * Bound from R.id.rate_text_view.
     */
    @NonNull
    public final TextView score;
    @NonNull
    public final RatingBar ratingBar;
    /**
     * Bound from R.id.recycler_view.
     */
    @NonNull
    public final RecyclerView repliesList;
    /**
     * Bound from R.id.reply.
     */
    @NonNull
    public final TextView replyToggle;
    /**
     * Bound from R.id.review_text_view.
     */
    @NonNull
    public final apps.lwnm.loveworld_appstore.util.ui.ViewMoreTextView comments;
    @NonNull
    public final TextView userName;
    @NonNull
    public final TextView version;

    /**
     * Takes the views in the same order bind looks them up, minus the separator. Swapping two
     * TextView arguments compiles but binds the wrong views.
     */
    public ReviewItemBinding(@NonNull RelativeLayout root, @NonNull TextView date, @NonNull TextView helpfulButton, @NonNull LinearLayout detailsContainer, @NonNull TextView helpfulCount, @NonNull CircleImageView profile, @NonNull TextView score, @NonNull RatingBar ratingBar, @NonNull RecyclerView repliesList, @NonNull TextView replyToggle, @NonNull apps.lwnm.loveworld_appstore.util.ui.ViewMoreTextView comments, @NonNull TextView userName, @NonNull TextView version) {
        this.root = root;
        this.date = date;
        this.helpfulButton = helpfulButton;
        this.detailsContainer = detailsContainer;
        this.helpfulCount = helpfulCount;
        this.profile = profile;
        this.score = score;
        this.ratingBar = ratingBar;
        this.repliesList = repliesList;
        this.replyToggle = replyToggle;
        this.comments = comments;
        this.userName = userName;
        this.version = version;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent without attaching; only attachToParent true adds
        // it, and then parent must be non-null.
        View root = inflater.inflate(R.layout.item_app_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReviewItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id names the view being looked up. For example, if rating_bar is absent but every
        // earlier id is present, seven lookups run, and the exception reads "Missing required view
        // with ID: " followed by rating_bar's resource name.
        missingId: {
      id = R.id.date_text_view;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      id = R.id.helpful;
      TextView helpfulButton = ViewBindings.findChildViewById(rootView, id);
      if (helpfulButton == null) {
        break missingId;
      }
      id = R.id.helpful_textView;
      // A view under helpful_textView that is not a LinearLayout throws ClassCastException here
      // instead of breaking out.
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }
      id = R.id.people_helpful_textView;
      TextView helpfulCount = ViewBindings.findChildViewById(rootView, id);
      if (helpfulCount == null) {
        break missingId;
      }
      id = R.id.profile_image_view;
      // The layout must use CircleImageView for this id, or the assignment throws
      // ClassCastException.
      CircleImageView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }
      id = R.id.rate_text_view;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }
      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView repliesList = ViewBindings.findChildViewById(rootView, id);
      if (repliesList == null) {
        break missingId;
      }
      id = R.id.reply;
      TextView replyToggle = ViewBindings.findChildViewById(rootView, id);
      if (replyToggle == null) {
        break missingId;
      }
      id = R.id.review_text_view;
      apps.lwnm.loveworld_appstore.util.ui.ViewMoreTextView comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }
      id = R.id.separator_view;
      // Only checked for presence; the separator is dropped after this block.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      id = R.id.user_name_text_view;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }
      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }
      // The root cast requires the layout's top view to be a RelativeLayout.
      return new ReviewItemBinding((RelativeLayout) rootView, date, helpfulButton, detailsContainer, helpfulCount, profile, score, ratingBar, repliesList, replyToggle, comments, userName, version);
        }
        // getResourceName gives the full package:type/entry name of the id that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
