/*
 * Wraps the loading row's layout, which binds no child views. inflate creates the layout, adds it
 * to the parent only when asked, and bind just checks the root and casts it to RelativeLayout.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import apps.lwnm.loveworld_appstore.R;

/**
 * View binding of R.layout.item_loading, as the view binding generator writes it.
 */
public final class LoadingRowBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    public LoadingRowBinding(@NonNull RelativeLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static LoadingRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Passes attach false, so this overload never adds the row to parent; parent only lends
        // its layout params.
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static LoadingRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingRowBinding bind(@NonNull View rootView) {
        // With no child to look up, this explicit check is what turns a null root into a
        // NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any class other than RelativeLayout fails this cast with ClassCastException.
        return new LoadingRowBinding((RelativeLayout) rootView);
    }
}
