/*
 * Reacts to edits of a text field for one of three kinds of target, chosen by variant. For the
 * search screen, afterTextChanged either starts a search coroutine for a non-empty query, keeping
 * it in searchJob, or clears the screen and its SearchViewModel back to page 1. For a
 * TextInputLayout it calls that widget's members after each edit, and for a SearchView it updates
 * the view from onTextChanged.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;

import androidx.appcompat.widget.SearchView;

import apps.lwnm.loveworld_appstore.dashboard.ui.applist.SearchViewModel;
import apps.lwnm.loveworld_appstore.dashboard.ui.searchlist.SearchViewActivity;

import com.google.android.material.textfield.TextInputLayout;

// Text watcher shared by the search screen (variant 0), TextInputLayout (1) and SearchView (other).
public final class SearchTextWatcher implements TextWatcher {
    /**
     * Decides how target is cast in afterTextChanged and onTextChanged. A target of another type
     * fails with ClassCastException on the first edit.
     */
    public final int variant;
    public final KeyEvent.Callback target;

    public SearchTextWatcher(KeyEvent.Callback callback, int variant) {
        this.variant = variant;
        this.target = callback;
    }

    // Unused no-op callbacks.
    private final void ignoreAfterQueryTextChanged(Editable editable) {}

    private final void ignoreBeforeSearchTextChanged(int i, int i1, int i2, CharSequence sequence) {}

    private final void ignoreOnSearchTextChanged(int i, int i1, int i2, CharSequence sequence) {}

    private final void ignoreBeforeInputTextChanged(int i, int i1, int i2, CharSequence sequence) {}

    private final void ignoreOnInputTextChanged(int i, int i1, int i2, CharSequence sequence) {}

    private final void ignoreBeforeQueryTextChanged(int i, int i1, int i2, CharSequence sequence) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        String text;
        String query;
        int i = this.variant;
        KeyEvent.Callback callback = this.target;
        switch (i) {
            case 0: 
                // A null Editable leaves query null, which becomes "" and so takes the reset path
                // below.
                if (editable == null || (text = editable.toString()) == null) {
                    query = null;
                } else {
                    query = v5.d_2.z0(text).toString();
                }
                if (query == null) {
                    query = "";
                }
                SearchViewActivity searchViewActivity = (SearchViewActivity) callback;
                x5.b0 job = searchViewActivity.searchJob;
                if (job != null) {
                    job.d(null);
                }
                // A non-empty query sets isSearching, calls prepareSearch and launches
                // SearchCoroutine with that query, storing the new job in searchJob. An empty
                // query clears isSearching, calls resetSearch, empties the view model's results
                // and sets its currentPage back to 1.
                if (query.length() != 0) {
                    searchViewActivity.isSearching = true;
                    searchViewActivity.prepareSearch();
                    searchViewActivity.searchJob = x5.w_2.k(m0.H_2.e(searchViewActivity), null, new SearchCoroutine(searchViewActivity, query, null), 3);
                    return;
                }
                searchViewActivity.isSearching = false;
                searchViewActivity.resetSearch();
                SearchViewModel viewModel = searchViewActivity.getViewModel();
                x5.b0 job2 = viewModel.searchJob;
                if (job2 != null) {
                    job2.d(null);
                }
                viewModel.searchResults.clear();
                viewModel.currentPage = 1;
                viewModel.resultsState.e(a5.s_2.d);
                return;
            case 1: 
                TextInputLayout textInputLayout = (TextInputLayout) callback;
                textInputLayout.u(!textInputLayout.C0, false);
                if (textInputLayout.n) {
                    textInputLayout.n(editable);
                }
                if (textInputLayout.v) {
                    textInputLayout.v(editable);
                    return;
                }
                return;
            default: 
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Only the SearchView target reacts here; variants 0 and 1 do nothing in this callback or
        // in beforeTextChanged.
        switch (this.variant) {
            case 0:
            case 1:
                break;
            default: 
                SearchView searchView = (SearchView) this.target;
                boolean isEmpty = TextUtils.isEmpty(searchView.b0 = searchView.s.getText());
                searchView.v(!isEmpty);
                boolean iconified = searchView.a0;
                // The value given to z starts at 8 and becomes 0 only when a0 is true, Q is false
                // and the text is empty. In that case x is also given 8; otherwise x is left
                // unchanged.
                int visibility = 8;
                if (iconified && !searchView.Q && isEmpty) {
                    searchView.x.setVisibility(8);
                    visibility = 0;
                }
                searchView.z.setVisibility(visibility);
                searchView.r();
                searchView.u();
                charSequence.toString();
                break;
        }
    }
}
