/*
 * Finds the search screen's views by id in activity_search_view. The included search bar gets its
 * own SearchBarBinding. bind throws with the name of the first required view it can't find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.SearchBarBinding;
import apps.lwnm.loveworld_appstore.R;
import apps.lwnm.loveworld_appstore.util.TagLayout;

/**
 * View binding of R.layout.activity_search_view, as the view binding generator writes it.
 */
public final class SearchViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    /**
     * A nested binding rather than a view; its input and icon are reached as searchBar.input and
     * searchBar.icon.
     */
    @NonNull
    public final SearchBarBinding searchBar;
    @NonNull
    public final TextView popularTitle;
    @NonNull
    public final TagLayout popularTags;
    @NonNull
    public final TextView resultsLabel;
    @NonNull
    public final RecyclerView resultsList;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Bound from empty_text; noResultsText is a separate view, bound from no_results_text.
     */
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final TextView noResultsText;

    public SearchViewBinding(@NonNull ConstraintLayout root, @NonNull SearchBarBinding searchBar, @NonNull TextView popularTitle, @NonNull TagLayout popularTags, @NonNull TextView resultsLabel, @NonNull RecyclerView resultsList, @NonNull ProgressBar progressBar, @NonNull TextView emptyView, @NonNull TextView noResultsText) {
        this.root = root;
        this.searchBar = searchBar;
        this.popularTitle = popularTitle;
        this.popularTags = popularTags;
        this.resultsLabel = resultsLabel;
        this.resultsList = resultsList;
        this.progressBar = progressBar;
        this.emptyView = emptyView;
        this.noResultsText = noResultsText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SearchViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind starts from the layout root. It is added to parent only when
        // attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_search_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The labelled block lets each failed lookup jump straight to the throw with id still
        // naming that view. When several views are absent, the first one in this order is
        // reported.
        missingId: {
      id = R.id.search_bar;
      // Fetched as a plain View because it is the root of the included layout, which
      // SearchBarBinding then binds.
      View searchBarView = ViewBindings.findChildViewById(rootView, id);
      if (searchBarView == null) {
        break missingId;
      }
      // If the included bar lacks search_input or search_icon, SearchBarBinding.bind throws its
      // own exception here, before any of the later views are checked.
      SearchBarBinding searchBar = SearchBarBinding.bind(searchBarView);
      id = R.id.popular_title;
      TextView popularTitle = ViewBindings.findChildViewById(rootView, id);
      if (popularTitle == null) {
        break missingId;
      }
      id = R.id.popular_tags;
      // The layout must declare popular_tags as a TagLayout; otherwise the generic lookup's result
      // fails this assignment with ClassCastException.
      TagLayout popularTags = ViewBindings.findChildViewById(rootView, id);
      if (popularTags == null) {
        break missingId;
      }
      id = R.id.results_label;
      TextView resultsLabel = ViewBindings.findChildViewById(rootView, id);
      if (resultsLabel == null) {
        break missingId;
      }
      id = R.id.results_list;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.empty_text;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      id = R.id.no_results_text;
      TextView noResultsText = ViewBindings.findChildViewById(rootView, id);
      if (noResultsText == null) {
        break missingId;
      }
      // Built only once all eight lookups succeed; the root must be a ConstraintLayout for the
      // cast.
      return new SearchViewBinding((ConstraintLayout) rootView, searchBar, popularTitle, popularTags, resultsLabel, resultsList, progressBar, emptyView, noResultsText);
        }
        // Names the missing id in full for the message; for example, a layout without results_list
        // reports that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
