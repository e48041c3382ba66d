/*
 * Holds one reply row's views: avatar, message and user name. inflate builds the row's layout, and
 * bind checks that each required child id exists before returning the binding. If one is missing,
 * bind throws with that id's name.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import apps.lwnm.loveworld_appstore.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View binding of R.layout.item_app_reply, as the view binding generator writes it.
 */
public final class ReplyItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    /**
     * avatar is bound from profile_image_view, message from review_text_view and user from
     * user_name_text_view.
     */
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView user;

    public ReplyItemBinding(@NonNull RelativeLayout root, @NonNull CircleImageView avatar, @NonNull TextView message, @NonNull TextView user) {
        this.root = root;
        this.avatar = avatar;
        this.message = message;
        this.user = user;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReplyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching gives the row layout parameters built for that parent,
        // while the caller decides when to add it.
        View root = inflater.inflate(R.layout.item_app_reply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReplyItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in a fixed order and stop at the first miss. id then still holds that
        // lookup's id for the message below.
        missingId: {
      id = R.id.date_text_view;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      id = R.id.profile_image_view;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      id = R.id.review_text_view;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }
      id = R.id.separator_view;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      id = R.id.user_name_text_view;
      TextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }
      // Reached only when all five lookups found a view. The cast throws ClassCastException if the
      // row root is not a RelativeLayout.
      return new ReplyItemBinding((RelativeLayout) rootView, avatar, message, user);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
