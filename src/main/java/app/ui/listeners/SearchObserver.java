/*
 * Applies values delivered to the search screen to SearchViewActivity: a new list of results, the
 * popular keyword load, and the state of a search request. Each call casts its argument to the
 * type its variant expects and updates activity fields such as searchResults and resultCount. It
 * also shows or hides the progress bar, results label, empty message and result list through the
 * activity's binding. Keyword tags built here are wired to ItemClickListener variant 0, which puts
 * the tapped keyword into the search input. Status ordinal 3 in either model starts LoginActivity
 * and finishes the search screen, and a branch that finds binding or appListAdapter null ends by
 * throwing instead of returning.
 */
package app.ui.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import apps.lwnm.loveworld_appstore.R;
import apps.lwnm.loveworld_appstore.api.model.popularsearch.Data;
import apps.lwnm.loveworld_appstore.auth.ui.login.LoginActivity;
import apps.lwnm.loveworld_appstore.dashboard.ui.searchlist.SearchViewActivity;
import apps.lwnm.loveworld_appstore.util.TagLayout;

import app.common.ResultStatus;
import app.databinding.SearchViewBinding;
import app.model.PopularKeywordModel;
import app.model.SearchAppModel;
import app.search.SearchResultAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Observer shared by the search screen; variant 0 handles the result list,
// 1 the popular keywords and any other value the search state.
public final class SearchObserver extends Lambda implements Function1 {
    /**
     * Fixed at construction, so each instance handles one kind of value. A value of another kind
     * fails with ClassCastException in invoke.
     */
    public final int variant;
    /**
     * The screen every branch reads and writes, and the owner handed to each keyword tag's
     * ItemClickListener.
     */
    public final SearchViewActivity activity;

    /**
     * The super(1) call declares a one-argument function, matching Function1 and the single value
     * each branch casts it to.
     */
    public SearchObserver(SearchViewActivity searchViewActivity, int variant) {
        super(1);
        this.variant = variant;
        this.activity = searchViewActivity;
    }

    /**
     * Returns Unit.INSTANCE from each branch that completes; all effects happen on the activity
     * and its views.
     */
    @Override
    public final Object invoke(Object value) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        SearchViewActivity searchViewActivity = this.activity;
        switch (i) {
            case 0:
                List list = (List) value;
                n5.i_2.c(list);
                // The new list replaces searchResults outright instead of being appended, and
                // resultCount follows its size, so an empty list sets it to 0.
                searchViewActivity.searchResults = list;
                searchViewActivity.resultCount = list.size();
                // The results label changes only while isSearching is set; otherwise it keeps
                // whatever state it had. A non-empty list shows the label with the search_again
                // text, and an empty one hides it.
                if (searchViewActivity.isSearching) {
                    if (!searchViewActivity.searchResults.isEmpty()) {
                        SearchViewBinding searchViewBinding = searchViewActivity.binding;
                        if (searchViewBinding != null) {
                            ((TextView) searchViewBinding.resultsLabel).setVisibility(0);
                            SearchViewBinding searchViewBinding2 = searchViewActivity.binding;
                            if (searchViewBinding2 != null) {
                                ((TextView) searchViewBinding2.resultsLabel).setText(searchViewActivity.getString(R.string.search_again));
                            } else {
                                n5.i_2.m("binding");
                                throw null;
                            }
                        } else {
                            n5.i_2.m("binding");
                            throw null;
                        }
                    } else {
                        SearchViewBinding searchViewBinding3 = searchViewActivity.binding;
                        if (searchViewBinding3 != null) {
                            ((TextView) searchViewBinding3.resultsLabel).setVisibility(8);
                        } else {
                            n5.i_2.m("binding");
                            throw null;
                        }
                    }
                }
                // The adapter receives the same list together with the current isLoadingMore flag.
                // If appListAdapter was never assigned, the branch throws instead.
                SearchResultAdapter searchResultAdapter = searchViewActivity.appListAdapter;
                if (searchResultAdapter != null) {
                    searchResultAdapter.updateItems(searchViewActivity.searchResults, searchViewActivity.isLoadingMore);
                    return unit;
                }
                n5.i_2.m("appListAdapter");
                throw null;
            case 1:
                PopularKeywordModel popularKeywordModel = (PopularKeywordModel) value;
                // Branches on status's enum position: 0 builds the keyword tags, 1 hides the
                // progress bar and passes the model's message on with the root layout, and 3 leads
                // to login. Any ordinal above 3 changes nothing.
                int ordinal = popularKeywordModel.status.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal == 3) {
                                // Starts LoginActivity and then finishes the search screen,
                                // removing it from the back stack. Ordinal 3 of the default branch
                                // repeats these steps for search results.
                                Intent intent = new Intent(searchViewActivity, LoginActivity.class);
                                intent.addFlags(67108864);
                                searchViewActivity.startActivity(intent);
                                searchViewActivity.finish();
                            }
                        } else {
                            // Ordinal 2 only shows the progress bar. It is hidden again once
                            // ordinal 0 finishes building the tags, or by ordinal 1.
                            SearchViewBinding searchViewBinding4 = searchViewActivity.binding;
                            if (searchViewBinding4 != null) {
                                ((ProgressBar) searchViewBinding4.progressBar).setVisibility(0);
                            } else {
                                n5.i_2.m("binding");
                                throw null;
                            }
                        }
                    } else {
                        // Ordinal 1 hides the progress bar first, then hands the root layout and
                        // the model's message to the helper call below.
                        SearchViewBinding searchViewBinding5 = searchViewActivity.binding;
                        if (searchViewBinding5 != null) {
                            ((ProgressBar) searchViewBinding5.progressBar).setVisibility(8);
                            ConstraintLayout constraintLayout = (ConstraintLayout) searchViewBinding5.root;
                            n5.i_2.e("getRoot(...)", constraintLayout);
                            String message = popularKeywordModel.message;
                            n5.i_2.c(message);
                            android.support.v4.media.session.a_2.u(constraintLayout, message);
                        } else {
                            n5.i_2.m("binding");
                            throw null;
                        }
                    }
                } else {
                    SearchViewBinding searchViewBinding6 = searchViewActivity.binding;
                    if (searchViewBinding6 != null) {
                        // Tags are appended to whatever tagLayout already holds; nothing here
                        // removes earlier children before the loop.
                        ViewGroup viewGroup = (TagLayout) searchViewBinding6.tagLayout;
                        LayoutInflater layoutInflater = searchViewActivity.getLayoutInflater();
                        n5.i_2.e("getLayoutInflater(...)", layoutInflater);
                        // A null data list adds no tags, yet the progress bar is still hidden
                        // after the loop.
                        List data = popularKeywordModel.data;
                        if (data != null) {
                            // Keywords are handled in list order, so tags are added in the order
                            // the model lists them.
                            for (Data data2 : (List<Data>) data) {
                                SearchViewBinding searchViewBinding7 = searchViewActivity.binding;
                                if (searchViewBinding7 != null) {
                                    // Inflating with attachToRoot false returns the item view
                                    // unattached, with layout params generated by the root layout.
                                    // The view joins tagLayout only if its keyword is usable.
                                    View inflate = layoutInflater.inflate(R.layout.item_keyword, (ConstraintLayout) searchViewBinding7.root, false);
                                    n5.i_2.e("inflate(...)", inflate);
                                    TextView textView = (TextView) inflate.findViewById(R.id.textView_item_keyword_txt);
                                    String keyword = data2.getKeyword();
                                    String keywordText;
                                    // A null keyword becomes the empty string, so null and "" both
                                    // take the else branch, are logged under TagError and add no
                                    // tag. A keyword such as "music" gets a tag.
                                    if (keyword == null || (keywordText = keyword.toString()) == null) {
                                        keywordText = "";
                                    }
                                    if (keywordText.length() > 0) {
                                        textView.setText(keywordText);
                                        // Each tag gets its own ItemClickListener, variant 0, with
                                        // this activity as owner and the keyword text as item, so
                                        // tapping it writes that text into the search input.
                                        inflate.setOnClickListener(new ItemClickListener(searchViewActivity, 0, keywordText));
                                        viewGroup.addView(inflate);
                                    } else {
                                        Log.e("TagError", "Invalid or empty keyword: ".concat(keywordText));
                                    }
                                } else {
                                    n5.i_2.m("binding");
                                    throw null;
                                }
                            }
                        }
                        SearchViewBinding searchViewBinding8 = searchViewActivity.binding;
                        if (searchViewBinding8 != null) {
                            ((ProgressBar) searchViewBinding8.progressBar).setVisibility(8);
                        } else {
                            n5.i_2.m("binding");
                            throw null;
                        }
                    } else {
                        n5.i_2.m("binding");
                        throw null;
                    }
                }
                return unit;
            default:
                SearchAppModel searchAppModel = (SearchAppModel) value;
                ResultStatus status = searchAppModel.status;
                // apps is read before the status check and is used only by ordinal 0.
                List apps = searchAppModel.apps;
                // For search results, ordinal 0 hands the page to updateResults, 1 shows a message
                // in emptyView, 2 prepares the screen for loading and 3 leads to login. Other
                // ordinals change nothing.
                int ordinal2 = status.ordinal();
                if (ordinal2 != 0) {
                    if (ordinal2 != 1) {
                        if (ordinal2 != 2) {
                            if (ordinal2 == 3) {
                                Intent intent2 = new Intent(searchViewActivity, LoginActivity.class);
                                intent2.addFlags(67108864);
                                searchViewActivity.startActivity(intent2);
                                searchViewActivity.finish();
                            }
                        } else {
                            // Ordinal 2 always hides the empty message. It hides the list and
                            // shows the progress bar only for a first load, when no further page
                            // is loading and searchResults is still empty, so during a later page
                            // load the current results stay visible.
                            SearchViewBinding searchViewBinding9 = searchViewActivity.binding;
                            if (searchViewBinding9 != null) {
                                ((TextView) searchViewBinding9.emptyView).setVisibility(8);
                                if (!searchViewActivity.isLoadingMore && searchViewActivity.searchResults.isEmpty()) {
                                    SearchViewBinding searchViewBinding10 = searchViewActivity.binding;
                                    if (searchViewBinding10 != null) {
                                        ((RecyclerView) searchViewBinding10.recyclerView).setVisibility(4);
                                        SearchViewBinding searchViewBinding11 = searchViewActivity.binding;
                                        if (searchViewBinding11 != null) {
                                            ((ProgressBar) searchViewBinding11.progressBar).setVisibility(0);
                                        } else {
                                            n5.i_2.m("binding");
                                            throw null;
                                        }
                                    } else {
                                        n5.i_2.m("binding");
                                        throw null;
                                    }
                                }
                            } else {
                                n5.i_2.m("binding");
                                throw null;
                            }
                        }
                    } else {
                        // Ordinal 1 hides the progress bar and the list and shows emptyView with
                        // the model's message. When message is null it falls back to the
                        // no_search_item_found string.
                        SearchViewBinding searchViewBinding12 = searchViewActivity.binding;
                        if (searchViewBinding12 != null) {
                            ((ProgressBar) searchViewBinding12.progressBar).setVisibility(8);
                            SearchViewBinding searchViewBinding13 = searchViewActivity.binding;
                            if (searchViewBinding13 != null) {
                                ((TextView) searchViewBinding13.emptyView).setVisibility(0);
                                SearchViewBinding searchViewBinding14 = searchViewActivity.binding;
                                if (searchViewBinding14 != null) {
                                    TextView textView2 = (TextView) searchViewBinding14.emptyView;
                                    String message2 = searchAppModel.message;
                                    if (message2 == null) {
                                        message2 = searchViewActivity.getString(R.string.no_search_item_found);
                                    }
                                    textView2.setText(message2);
                                    SearchViewBinding searchViewBinding15 = searchViewActivity.binding;
                                    if (searchViewBinding15 != null) {
                                        ((RecyclerView) searchViewBinding15.recyclerView).setVisibility(8);
                                    } else {
                                        n5.i_2.m("binding");
                                        throw null;
                                    }
                                } else {
                                    n5.i_2.m("binding");
                                    throw null;
                                }
                            } else {
                                n5.i_2.m("binding");
                                throw null;
                            }
                        } else {
                            n5.i_2.m("binding");
                            throw null;
                        }
                    }
                } else {
                    // Ordinal 0 passes the page's apps and the hasMore flag to the activity's
                    // updateResults before any view changes, then hides the progress bar.
                    boolean more = searchAppModel.hasMore;
                    searchViewActivity.updateResults(apps, more);
                    SearchViewBinding searchViewBinding16 = searchViewActivity.binding;
                    if (searchViewBinding16 != null) {
                        ((ProgressBar) searchViewBinding16.progressBar).setVisibility(8);
                        // The list is shown unless a search is active and this page is empty. With
                        // isSearching true and no apps, emptyView shows no_search_item_found and
                        // the list is hidden. With isSearching false, even an empty page leaves
                        // the list shown and emptyView hidden.
                        if (!searchViewActivity.isSearching || !apps.isEmpty()) {
                            SearchViewBinding searchViewBinding17 = searchViewActivity.binding;
                            if (searchViewBinding17 != null) {
                                ((TextView) searchViewBinding17.emptyView).setVisibility(8);
                                SearchViewBinding searchViewBinding18 = searchViewActivity.binding;
                                if (searchViewBinding18 != null) {
                                    ((RecyclerView) searchViewBinding18.recyclerView).setVisibility(0);
                                } else {
                                    n5.i_2.m("binding");
                                    throw null;
                                }
                            } else {
                                n5.i_2.m("binding");
                                throw null;
                            }
                        } else {
                            SearchViewBinding searchViewBinding19 = searchViewActivity.binding;
                            if (searchViewBinding19 != null) {
                                ((TextView) searchViewBinding19.emptyView).setVisibility(0);
                                SearchViewBinding searchViewBinding20 = searchViewActivity.binding;
                                if (searchViewBinding20 != null) {
                                    ((TextView) searchViewBinding20.emptyView).setText(searchViewActivity.getString(R.string.no_search_item_found));
                                    SearchViewBinding searchViewBinding21 = searchViewActivity.binding;
                                    if (searchViewBinding21 != null) {
                                        ((RecyclerView) searchViewBinding21.recyclerView).setVisibility(8);
                                    } else {
                                        n5.i_2.m("binding");
                                        throw null;
                                    }
                                } else {
                                    n5.i_2.m("binding");
                                    throw null;
                                }
                            } else {
                                n5.i_2.m("binding");
                                throw null;
                            }
                        }
                    } else {
                        n5.i_2.m("binding");
                        throw null;
                    }
                }
                return unit;
        }
    }
}
