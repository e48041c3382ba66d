/*
 * Binds the home tab layout. inflate builds R.layout.fragment_home_tab, and bind looks up three
 * required children by id. It returns them with the RelativeLayout root, or throws
 * NullPointerException naming the first missing id.
 */
package app.holder;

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
 * View binding of R.layout.fragment_home_tab, as the view binding generator writes it.
 */
public final class HomeTabBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView appsList;

    public HomeTabBinding(@NonNull RelativeLayout root, @NonNull TextView emptyText, @NonNull ProgressBar progressBar, @NonNull RecyclerView appsList) {
        this.root = root;
        this.emptyText = emptyText;
        this.progressBar = progressBar;
        this.appsList = appsList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters here. Attaching happens below
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_home_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeTabBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The lookups run in a fixed order and stop at the first missing view, leaving its id in
        // id for the exception message. A layout lacking both tab_all and apps_list reports only
        // tab_all.
        missingId: {
      // emptyText is bound to tab_all and progressBar to progress_bar_layout, which must be a
      // ProgressBar despite its id. A view of another type there fails on assignment with
      // ClassCastException.
      id = R.id.tab_all;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }
      id = R.id.progress_bar_layout;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.apps_list;
      RecyclerView appsList = ViewBindings.findChildViewById(rootView, id);
      if (appsList == null) {
        break missingId;
      }
      return new HomeTabBinding((RelativeLayout) rootView, emptyText, progressBar, appsList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
