/*
 * Holds the views of the home list fragment's layout: the tab labels, loading indicator, app list
 * and three warning texts. inflate builds the layout and passes its root to bind. bind checks each
 * required child in a fixed order and either returns a fully set binding or throws, naming the
 * first id it could not find. The fields are final and set once, so a binding always reflects one
 * inflated view tree.
 */
package binding;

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
 * View binding of R.layout.fragment_home, as the view binding generator writes it.
 */
public final class HomeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    /**
     * Several fields have names unlike their layout ids: secondTab comes from tab_featured, label
     * from tab_spotlight, progress from progress_bar_layout, appsList from pager_filter and
     * permissionWarning from notification_warning. Search the layout by those ids, not by the
     * field names.
     */
    @NonNull
    public final TextView tabAll;
    @NonNull
    public final TextView secondTab;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final RecyclerView appsList;
    @NonNull
    public final TextView label;
    /**
     * bind requires all three warning texts to exist in the layout, so removing one from the XML
     * makes every bind call throw.
     */
    @NonNull
    public final TextView installWarning;
    @NonNull
    public final TextView permissionWarning;
    @NonNull
    public final TextView settingsWarning;

    /**
     * Takes the views as given. Only bind checks them, so a direct caller must itself pass views
     * from one inflated tree.
     */
    public HomeBinding(@NonNull RelativeLayout root, @NonNull TextView tabAll, @NonNull TextView secondTab, @NonNull ProgressBar progress, @NonNull RecyclerView appsList, @NonNull TextView label, @NonNull TextView installWarning, @NonNull TextView permissionWarning, @NonNull TextView settingsWarning) {
        this.root = root;
        this.tabAll = tabAll;
        this.secondTab = secondTab;
        this.progress = progress;
        this.appsList = appsList;
        this.label = label;
        this.installWarning = installWarning;
        this.permissionWarning = permissionWarning;
        this.settingsWarning = settingsWarning;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the XML layout parameters of the root are dropped until a container
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater, so the returned view is always the fragment's
        // own root, and bind runs on it rather than on parent.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            // Setting attachToParent with a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is overwritten before each lookup, so on a break it still holds the id that failed.
        // For example, if tab_all is present but tab_featured is not, the exception names
        // tab_featured.
        missingId: {
      id = R.id.tab_all;
      TextView tabAll = ViewBindings.findChildViewById(rootView, id);
      if (tabAll == null) {
        break missingId;
      }
      id = R.id.tab_featured;
      TextView secondTab = ViewBindings.findChildViewById(rootView, id);
      if (secondTab == null) {
        break missingId;
      }
      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }
      id = R.id.layout_body;
      LinearLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }
      id = R.id.progress_bar_layout;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.pager_filter;
      RecyclerView appsList = ViewBindings.findChildViewById(rootView, id);
      if (appsList == null) {
        break missingId;
      }
      id = R.id.tab_spotlight;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      id = R.id.install_warning;
      TextView installWarning = ViewBindings.findChildViewById(rootView, id);
      if (installWarning == null) {
        break missingId;
      }
      id = R.id.notification_warning;
      TextView permissionWarning = ViewBindings.findChildViewById(rootView, id);
      if (permissionWarning == null) {
        break missingId;
      }
      id = R.id.settings_warning;
      TextView settingsWarning = ViewBindings.findChildViewById(rootView, id);
      if (settingsWarning == null) {
        break missingId;
      }
      return new HomeBinding((RelativeLayout) rootView, tabAll, secondTab, progress, appsList, label, installWarning, permissionWarning, settingsWarning);
        }
        // The numeric id is resolved to its resource name only on failure, which keeps the success
        // path free of string work.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
