/*
 * Binds the updates screen layout. inflate builds R.layout.fragment_updates and passes the root to
 * bind. bind resolves six required children by id and wraps them with the root, or throws
 * NullPointerException naming the first missing id. Several fields are named differently from
 * their ids, so bind is where to check which view a field refers to.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import apps.lwnm.loveworld_appstore.R;

/**
 * View binding of R.layout.fragment_updates, as the view binding generator writes it.
 */
public final class UpdatesBinding implements ViewBinding {
    /**
     * bind casts the inflated view to RelativeLayout, so the layout's top element must be one or
     * binding fails with ClassCastException.
     */
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ProgressBar progressView;
    @NonNull
    public final TextView updateAllTxt;
    @NonNull
    public final LinearLayout updateButton;
    @NonNull
    public final RecyclerView recyclerView;

    public UpdatesBinding(@NonNull RelativeLayout root, @NonNull TextView statusText, @NonNull TextView titleText, @NonNull ProgressBar progressView, @NonNull TextView updateAllTxt, @NonNull LinearLayout updateButton, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.statusText = statusText;
        this.titleText = titleText;
        this.progressView = progressView;
        this.updateAllTxt = updateAllTxt;
        this.updateButton = updateButton;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static UpdatesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout parameters. With
        // attachToParent true the view is added explicitly below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_updates, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpdatesBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The id variable is set before every lookup, so breaking out leaves it holding the
        // missing view's id. The code after the block turns that id into a resource name for the
        // exception message.
        missingId: {
      // Field names follow a different scheme from the ids: empty_text becomes statusText,
      // header_title becomes titleText, update_all_text becomes updateAllTxt, update_all_button
      // becomes updateButton (a LinearLayout) and updates_list becomes recyclerView.
      id = R.id.empty_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }
      id = R.id.header_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      id = R.id.update_all_text;
      TextView updateAllTxt = ViewBindings.findChildViewById(rootView, id);
      if (updateAllTxt == null) {
        break missingId;
      }
      id = R.id.update_all_button;
      LinearLayout updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }
      id = R.id.updates_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      return new UpdatesBinding((RelativeLayout) rootView, statusText, titleText, progressView, updateAllTxt, updateButton, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
