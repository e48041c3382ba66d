/*
 * Holds the views of the my-apps fragment. bind looks up five children in a fixed order, keeps
 * four of them with the root, and throws naming the first id it fails to find. The header title
 * must be present but has no field. Field names differ from their ids, so each field notes the id
 * it comes from.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * View binding of R.layout.fragment_my_apps, as the view binding generator writes it.
 */
public final class MyAppsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    /**
     * Bound from R.id.empty_text.
     */
    @NonNull
    public final TextView messageView;
    /**
     * Bound from R.id.my_apps_list.
     */
    @NonNull
    public final RecyclerView listView;
    /**
     * Bound from R.id.progress_bar.
     */
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Bound from R.id.install_all, which must be a TextView.
     */
    @NonNull
    public final TextView actionView;

    public MyAppsBinding(@NonNull RelativeLayout root, @NonNull TextView messageView, @NonNull RecyclerView listView, @NonNull ProgressBar progressBar, @NonNull TextView actionView) {
        this.root = root;
        this.messageView = messageView;
        this.listView = listView;
        this.progressBar = progressBar;
        this.actionView = actionView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static MyAppsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent without attaching; only attachToParent true adds
        // it, and then parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_my_apps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyAppsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run empty_text, header_title, my_apps_list, progress_bar, install_all, and a
        // break leaves id on the failing one. So with both my_apps_list and progress_bar absent,
        // the message names only my_apps_list.
        missingId: {
      id = R.id.empty_text;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }
      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }
      id = R.id.my_apps_list;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      // A view under progress_bar that is not a ProgressBar throws ClassCastException here instead
      // of breaking out.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.install_all;
      TextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }
      // A root that is not a RelativeLayout throws ClassCastException here, even after all five
      // lookups succeeded.
      return new MyAppsBinding((RelativeLayout) rootView, messageView, listView, progressBar, actionView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
