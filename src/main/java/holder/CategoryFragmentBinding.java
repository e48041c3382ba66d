/*
 * Holds the views of the category fragment layout. inflate builds the layout and passes its root
 * to bind, which looks up each required child by id. bind either wraps the children in one binding
 * or throws, naming the first id it could not find. The binding keeps the root, the recycler and
 * the progress bar; the titles view must exist but is not kept.
 */
package holder;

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
 * View binding of R.layout.fragment_category, as the view binding generator writes it.
 */
public final class CategoryFragmentBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final RecyclerView categoryRecycler;
    @NonNull
    public final ProgressBar progressBar;

    public CategoryFragmentBinding(@NonNull RelativeLayout root, @NonNull RecyclerView categoryRecycler, @NonNull ProgressBar progressBar) {
        this.root = root;
        this.categoryRecycler = categoryRecycler;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent without attaching, so the parent can supply layout
        // parameters while attaching stays a separate step; attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CategoryFragmentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id always holds the id last looked up, so a null result leaves id on that view when the
        // block breaks. For example, a layout with category_recycler but lacking category_titles
        // throws with category_titles' resource name in the message.
        missingId: {
      id = R.id.category_recycler;
      RecyclerView categoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecycler == null) {
        break missingId;
      }
      id = R.id.category_titles;
      TextView categoryTitles = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitles == null) {
        break missingId;
      }
      id = R.id.progress_bar_layout;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The root is cast to RelativeLayout, so a layout whose top view is another type fails here
      // with ClassCastException.
      return new CategoryFragmentBinding((RelativeLayout) rootView, categoryRecycler, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
