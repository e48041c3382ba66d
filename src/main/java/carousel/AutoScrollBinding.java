/*
 * Wraps a carousel row whose whole layout is one RecyclerView: inflate creates it, and bind
 * returns a binding in which root and recyclerView are the same view, with no child lookup.
 */
package carousel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import apps.lwnm.loveworld_appstore.R;

/**
 * View binding of R.layout.item_home_carousel, as the view binding generator writes it.
 */
public final class AutoScrollBinding implements ViewBinding {
    @NonNull
    public final RecyclerView root;
    @NonNull
    public final RecyclerView recyclerView;

    public AutoScrollBinding(@NonNull RecyclerView root, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return root;
    }

    @NonNull
    public static AutoScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AutoScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, attaching is done by hand after inflating, so a true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.item_home_carousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AutoScrollBinding bind(@NonNull View rootView) {
        // There is no missing-id path here; the only checks are this null test and the
        // RecyclerView cast below, which throws ClassCastException for any other root type.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new AutoScrollBinding((RecyclerView) rootView, (RecyclerView) rootView);
    }
}
