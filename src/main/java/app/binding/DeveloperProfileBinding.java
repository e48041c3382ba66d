/*
 * Holds the views of the developer profile layout and finds them by id, throwing with the missing
 * view's name if any required view is absent. The layout's root must be a ScrollView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import apps.lwnm.loveworld_appstore.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View binding of R.layout.activity_developer_profile, as the view binding generator writes it.
 */
public final class DeveloperProfileBinding implements ViewBinding {
    @NonNull
    public final ScrollView root;
    @NonNull
    public final LinearLayout content;
    /**
     * Bound from profile_image_view; CircleImageView comes from the hdodenhof circleimageview
     * library.
     */
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final TextView name;
    /**
     * Bound from apps_count; name above is bound from dev_name.
     */
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView about;
    /**
     * Bound from recycler_view; progress below is bound from progress_bar.
     */
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final ProgressBar progress;

    public DeveloperProfileBinding(@NonNull ScrollView root, @NonNull LinearLayout content, @NonNull CircleImageView avatar, @NonNull TextView name, @NonNull TextView label, @NonNull TextView about, @NonNull RecyclerView list, @NonNull ProgressBar progress) {
        this.root = root;
        this.content = content;
        this.avatar = avatar;
        this.name = name;
        this.label = label;
        this.about = about;
        this.list = list;
        this.progress = progress;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static DeveloperProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeveloperProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. It is added to parent afterwards only when
        // asked, so bind works on the layout root, and parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.activity_developer_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeveloperProfileBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Every lookup sets id first, and a null result breaks out of this block to the throw
        // below, which reports the id that failed. For example, with content and
        // profile_image_view found but dev_name absent, the message names dev_name.
        missingId: {
      id = R.id.content;
      // Lookups search below the root only, so the ScrollView itself can never match one of these
      // ids.
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = R.id.profile_image_view;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      id = R.id.dev_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      id = R.id.apps_count;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      id = R.id.about;
      TextView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Reached only when all seven lookups succeed; the cast requires the layout's root to be a
      // ScrollView.
      return new DeveloperProfileBinding((ScrollView) rootView, content, avatar, name, label, about, list, progress);
        }
        // Resolves the failing id to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
