/*
 * Holds typed references to the children of the view tree inflated from R.layout.item_update.
 * inflate creates the tree and passes its root to bind, and bind can also wrap an existing tree.
 * bind resolves 15 child ids in sequence and builds the binding only when every one is found.
 * Otherwise it throws NullPointerException naming the first id that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import apps.lwnm.loveworld_appstore.R;

/**
 * View binding of R.layout.item_update, as the view binding generator writes it.
 */
public final class AppRowBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind casts it to LinearLayout, and getRoot returns it.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final LinearLayout expandLayout;
    @NonNull
    public final ImageView expandIcon;
    @NonNull
    public final ImageView collapseIcon;
    @NonNull
    public final ImageView statusIcon;
    /**
     * Typed as RelativeLayout, not Button. It is read from R.id.action_button.
     */
    @NonNull
    public final RelativeLayout actionButton;
    @NonNull
    public final TextView actionText;
    /**
     * Read from R.id.progress_layout even though the field is named details.
     */
    @NonNull
    public final LinearLayout details;
    @NonNull
    public final TextView progressText;
    /**
     * Read from R.id.download_progress.
     */
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView updateText;
    /**
     * Read from R.id.version.
     */
    @NonNull
    public final TextView whatsNewText;

    /**
     * Stores the references as given. bind calls this only after each lookup returned non-null.
     */
    public AppRowBinding(@NonNull LinearLayout root, @NonNull TextView tagText, @NonNull ImageView iconView, @NonNull TextView nameText, @NonNull LinearLayout expandLayout, @NonNull ImageView expandIcon, @NonNull ImageView collapseIcon, @NonNull ImageView statusIcon, @NonNull RelativeLayout actionButton, @NonNull TextView actionText, @NonNull LinearLayout details, @NonNull TextView progressText, @NonNull ProgressBar progressBar, @NonNull TextView sizeText, @NonNull TextView updateText, @NonNull TextView whatsNewText) {
        this.root = root;
        this.tagText = tagText;
        this.iconView = iconView;
        this.nameText = nameText;
        this.expandLayout = expandLayout;
        this.expandIcon = expandIcon;
        this.collapseIcon = collapseIcon;
        this.statusIcon = statusIcon;
        this.actionButton = actionButton;
        this.actionText = actionText;
        this.details = details;
        this.progressText = progressText;
        this.progressBar = progressBar;
        this.sizeText = sizeText;
        this.updateText = updateText;
        this.whatsNewText = whatsNewText;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers get the typed root directly.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root's layout attributes are not resolved against a
     * container and nothing is attached.
     */
    @NonNull
    public static AppRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params for the root without
        // attaching it. The view handed to bind is then always the layout root, not parent.
        View root = inflater.inflate(R.layout.item_update, parent, false);
        // With attachToParent true, parent must be non-null, or addView is called on null and
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppRowBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A failed lookup breaks out of this labeled block with id still set to the id just
        // searched, so the throw below reports it. For example, if R.id.expand_icon is missing,
        // the four earlier lookups succeed and the message names expand_icon.
        missingId: {
      id = R.id.app_tag;
      // findChildViewById returns null when no view under rootView has the id. Its result is cast
      // to the local's type, so a view of a different class under the id throws
      // ClassCastException.
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }
      id = R.id.app_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      id = R.id.app_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.expand_layout;
      LinearLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }
      id = R.id.expand_icon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }
      id = R.id.collapse_icon;
      ImageView collapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (collapseIcon == null) {
        break missingId;
      }
      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }
      id = R.id.action_button;
      RelativeLayout actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }
      id = R.id.progress_layout;
      LinearLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }
      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }
      id = R.id.download_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.update_size_text;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }
      id = R.id.update_text;
      TextView updateText = ViewBindings.findChildViewById(rootView, id);
      if (updateText == null) {
        break missingId;
      }
      id = R.id.version;
      TextView whatsNewText = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewText == null) {
        break missingId;
      }
      // Reached only when all 15 lookups succeeded. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new AppRowBinding((LinearLayout) rootView, tagText, iconView, nameText, expandLayout, expandIcon, collapseIcon, statusIcon, actionButton, actionText, details, progressText, progressBar, sizeText, updateText, whatsNewText);
        }
        // getResourceName gives the qualified package:type/entry name of the failing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
