/*
 * Shows an app's reviews. onCreate inflates the layout and checks that every required child view
 * exists before binding it. It then reads the app id, image, version and rating figures from the
 * launching intent, and wires a RecyclerView adapter, a scroll handler and three LiveData
 * observers. Next it asks AppReviewsViewModel for reviews under the current rating filter and for
 * the rating summary, and it builds a row of filter chips for All and for one to five stars. The
 * chips, buttons, adapter and scroll handler all receive this activity. Returning from another
 * activity hides the progress bar and reloads reviews with the selected filter.
 */
package apps.lwnm.loveworld_appstore.appdetail.ui;

import app.detail.ui.ReviewsAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.lwnm.loveworld_appstore.R;
import apps.lwnm.loveworld_appstore.api.model.reviewdetails.ReviewDetails;

import app.di.ActivityInjector;
import app.di.HiltBaseActivity;

import kotlin.collections.CollectionsKt;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.slider.Slider;

import app.reviews.ReviewFilterClickListener;
import detail.ReviewsActivityInjector;
import app.reviews.AppReviewsClickListener;
import app.reviews.ReviewStateObserver;
import app.reviews.ActivityValueSupplier;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.profile.FunctionObserverAdapter;

import paging.ScrollHandler;

import androidx.lifecycle.ViewModelLazy;
import databinding.ActivityAppReviewsBinding;

import androidx.viewbinding.ViewBindings;

import widgets.ToolbarBinding;

public final class AppReviewsActivity extends HiltBaseActivity {

    /**
     * Assigned in onCreate only after every view check passes. Each use copies it to a local and
     * throws UninitializedPropertyAccessException if it is still null.
     */
    public ActivityAppReviewsBinding binding;
    /**
     * ViewModelLazy creates the view model on the first getValue and caches it. The three
     * suppliers give, in constructor order, the ViewModelStore, the factory and the creation
     * extras. Because the instance lives in the activity's store, it outlives configuration
     * changes.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AppReviewsViewModel.class), new ActivityValueSupplier(this, 1), new ActivityValueSupplier(this, 0), new ActivityValueSupplier(this, 2));
    /**
     * One adapter serves the whole activity; onCreate points two of its fields back at this
     * activity.
     */
    public final ReviewsAdapter reviewsAdapter = new ReviewsAdapter();
    public ReviewDetails reviewDetails;
    /**
     * Set by the first inject call, so later calls do nothing.
     */
    public boolean injected = false;
    /**
     * Filled from a required intent extra in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    public String mAppId;
    public String image;
    public String version;
    /**
     * The filter value passed as rate to load and reload. It stays "-1" until something changes
     * it, and that is the value the first load in onCreate sends.
     */
    public String selectedRating = "-1";
    public boolean loading;
    public boolean hasMore;
    public int reviewCount;
    public int selectedFilterIndex;

    public AppReviewsActivity() {
        // The listener runs when the activity gets its context. That happens inside
        // super.onCreate, before the layout below is inflated.
        addOnContextAvailableListener(new ActivityInjector(this, 3));
    }

    public final AppReviewsViewModel getViewModel() {
        // The first call creates the view model through the lazy holder; later calls return the
        // same instance.
        return (AppReviewsViewModel) viewModel.getValue();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Runs for every request and result code: nothing here checks which activity returned or
        // whether it succeeded.
        super.onActivityResult(requestCode, resultCode, intent);
        ActivityAppReviewsBinding activityBinding = binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Throws if onCreate never bound the views, for example when a required view was missing.
        activityBinding.progressBar.setVisibility(View.GONE);
        AppReviewsViewModel viewModel = getViewModel();
        String appId = mAppId;
        if (appId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAppId");
            throw null;
        }
        // Reloading clears the view model's review list and resets its page to 1, so the list is
        // rebuilt under the filter that was last selected.
        viewModel.reloadReviews(this, appId, selectedRating);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // super.onCreate runs first, so the context listener set up in the constructor has already
        // fired.
        super.onCreate(bundle);
        // Inflated with no parent, so each required child can be checked before the binding is
        // created and the view is set as content.
        View root = getLayoutInflater().inflate(R.layout.app_reviews_activity, null, false);
        // missingId always holds the id of the lookup in progress. When a lookup returns null,
        // control leaves the nested ifs with that id, and the throw at the end names it. Example:
        // if reviews_count is absent, the chain stops there and the error names reviews_count.
        int missingId = R.id.bottom_sheet_layout;
        View toolbarView = ViewBindings.findChildViewById(root, R.id.bottom_sheet_layout);
        if (toolbarView != null) {
            // The bottom-sheet view is bound as a ToolbarBinding; any binding error surfaces here,
            // before the later lookups.
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
            missingId = R.id.cancel_button;
            TextView cancelButton = ViewBindings.findChildViewById(root, R.id.cancel_button);
            if (cancelButton != null) {
                missingId = R.id.confirm_button;
                Slider confirmButton = ViewBindings.findChildViewById(root, R.id.confirm_button);
                if (confirmButton != null) {
                    missingId = R.id.fab_new_review;
                    FloatingActionButton newReviewButton = ViewBindings.findChildViewById(root, R.id.fab_new_review);
                    if (newReviewButton != null) {
                        missingId = R.id.overlay;
                        Slider overlay = ViewBindings.findChildViewById(root, R.id.overlay);
                        if (overlay != null) {
                            missingId = R.id.progress_bar;
                            FrameLayout progressFrame = ViewBindings.findChildViewById(root, R.id.progress_bar);
                            if (progressFrame != null) {
                                missingId = R.id.ratings_view;
                                // This view and reviews_slider_view only need to exist; they are
                                // not kept in locals.
                                if (((LinearLayout) ViewBindings.findChildViewById(root, R.id.ratings_view)) != null) {
                                    missingId = R.id.reviews_count;
                                    TextView reviewsCount = ViewBindings.findChildViewById(root, R.id.reviews_count);
                                    if (reviewsCount != null) {
                                        missingId = R.id.reviews_slider;
                                        Slider reviewsSlider = ViewBindings.findChildViewById(root, R.id.reviews_slider);
                                        if (reviewsSlider != null) {
                                            missingId = R.id.reviews_slider_progress;
                                            ProgressBar sliderProgress = ViewBindings.findChildViewById(root, R.id.reviews_slider_progress);
                                            if (sliderProgress != null) {
                                                missingId = R.id.reviews_slider_progress_overlay;
                                                ProgressBar sliderProgressOverlay = ViewBindings.findChildViewById(root, R.id.reviews_slider_progress_overlay);
                                                if (sliderProgressOverlay != null) {
                                                    missingId = R.id.reviews_slider_view;
                                                    if (((LinearLayout) ViewBindings.findChildViewById(root, R.id.reviews_slider_view)) != null) {
                                                        missingId = R.id.reviews_title;
                                                        TextView reviewsTitle = ViewBindings.findChildViewById(root, R.id.reviews_title);
                                                        if (reviewsTitle != null) {
                                                            missingId = R.id.reviewsrv;
                                                            RecyclerView reviewsRecycler = ViewBindings.findChildViewById(root, R.id.reviewsrv);
                                                            if (reviewsRecycler != null) {
                                                                missingId = R.id.size_text;
                                                                RatingBar sizeText = ViewBindings.findChildViewById(root, R.id.size_text);
                                                                if (sizeText != null) {
                                                                    missingId = R.id.time_text;
                                                                    TextView timeText = ViewBindings.findChildViewById(root, R.id.time_text);
                                                                    if (timeText != null) {
                                                                        missingId = R.id.toggle_button;
                                                                        // This horizontal scroll view is the container that
                                                                        // later receives the row of filter chips.
                                                                        HorizontalScrollView toggleScroll = ViewBindings.findChildViewById(root, R.id.toggle_button);
                                                                        if (toggleScroll != null) {
                                                                            missingId = R.id.trailer_video;
                                                                            Slider trailerVideo = ViewBindings.findChildViewById(root, R.id.trailer_video);
                                                                            if (trailerVideo != null) {
                                                                                missingId = R.id.tv_app_title;
                                                                                Slider titleSlider = ViewBindings.findChildViewById(root, R.id.tv_app_title);
                                                                                if (titleSlider != null) {
                                                                                    // Reached only when all sixteen lookups have
                                                                                    // succeeded. From here on, views are reached through
                                                                                    // the binding.
                                                                                    this.binding = ActivityAppReviewsBinding.bind(root);
                                                                                    // The root must be a ConstraintLayout; any other
                                                                                    // root type fails the cast with a
                                                                                    // ClassCastException.
                                                                                    setContentView((ConstraintLayout) root);
                                                                                    ActivityAppReviewsBinding activityBinding = this.binding;
                                                                                    if (activityBinding == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    // Vertical and not reversed, so the first review is
                                                                                    // at the top.
                                                                                    activityBinding.reviewsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                                                                                    ActivityAppReviewsBinding activityBinding2 = this.binding;
                                                                                    if (activityBinding2 == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    ReviewsAdapter adapter = this.reviewsAdapter;
                                                                                    activityBinding2.reviewsList.setAdapter(adapter);
                                                                                    // From here on, both adapter fields refer to this
                                                                                    // activity.
                                                                                    adapter.reviewsActivity = this;
                                                                                    adapter.parentActivity = this;
                                                                                    // The title extra also becomes the text of appTitle
                                                                                    // below.
                                                                                    setTitle(getIntent().getStringExtra("title"));
                                                                                    // app_Id, app_Image, app_version and
                                                                                    // app_rating_count are required. If any one is
                                                                                    // missing, checkNotNull throws a
                                                                                    // NullPointerException before anything is loaded.
                                                                                    String appIdExtra = getIntent().getStringExtra("app_Id");
                                                                                    Intrinsics.checkNotNull(appIdExtra);
                                                                                    this.mAppId = appIdExtra;
                                                                                    String imageExtra = getIntent().getStringExtra("app_Image");
                                                                                    Intrinsics.checkNotNull(imageExtra);
                                                                                    this.image = imageExtra;
                                                                                    String versionExtra = getIntent().getStringExtra("app_version");
                                                                                    Intrinsics.checkNotNull(versionExtra);
                                                                                    this.version = versionExtra;
                                                                                    String ratingCountExtra = getIntent().getStringExtra("app_rating_count");
                                                                                    Intrinsics.checkNotNull(ratingCountExtra);
                                                                                    ActivityAppReviewsBinding activityBinding3 = this.binding;
                                                                                    if (activityBinding3 == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    // The rating-count extra is parsed as a float for
                                                                                    // the rating bar. Example: "4.5" shows four and a
                                                                                    // half stars, while text that is not a number throws
                                                                                    // NumberFormatException.
                                                                                    activityBinding3.ratingBar.setRating(Float.parseFloat(ratingCountExtra));
                                                                                    ActivityAppReviewsBinding activityBinding4 = this.binding;
                                                                                    if (activityBinding4 == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    // String.valueOf turns a missing average into the
                                                                                    // literal text "null" rather than leaving the view
                                                                                    // empty.
                                                                                    activityBinding4.averageRating.setText(String.valueOf(getIntent().getStringExtra("app_avg_rating")));
                                                                                    ActivityAppReviewsBinding activityBinding5 = this.binding;
                                                                                    if (activityBinding5 == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    // Passed through as is; TextView shows a missing
                                                                                    // extra as empty text.
                                                                                    activityBinding5.totalRatings.setText(getIntent().getStringExtra("app_total_rating"));
                                                                                    ActivityAppReviewsBinding activityBinding6 = this.binding;
                                                                                    if (activityBinding6 == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    activityBinding6.appTitle.setText(getTitle());
                                                                                    ActivityAppReviewsBinding activityBinding7 = this.binding;
                                                                                    if (activityBinding7 == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    // The toolbar title comes from a resource, not from
                                                                                    // the intent title, which goes into appTitle
                                                                                    // instead.
                                                                                    activityBinding7.toolbar.titleView.setText(getResources().getText(R.string.reviews));
                                                                                    ActivityAppReviewsBinding activityBinding8 = this.binding;
                                                                                    if (activityBinding8 == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    activityBinding8.toolbar.backButton.setOnClickListener(new AppReviewsClickListener(this, 0));
                                                                                    ActivityAppReviewsBinding activityBinding9 = this.binding;
                                                                                    if (activityBinding9 == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    // Scroll events on the review list go to a
                                                                                    // ScrollHandler that holds this activity.
                                                                                    activityBinding9.reviewsList.addOnScrollListener(new ScrollHandler(1, this));
                                                                                    // Each observer is tied to this activity's
                                                                                    // lifecycle. It gets values only while the activity
                                                                                    // is at least started and is removed when the
                                                                                    // activity is destroyed.
                                                                                    getViewModel().reviewDetailState.observe(this, new FunctionObserverAdapter(new ReviewStateObserver(this, 0), 5));
                                                                                    getViewModel().reviewsState.observe(this, new FunctionObserverAdapter(new ReviewStateObserver(this, 1), 5));
                                                                                    getViewModel().submitState.observe(this, new FunctionObserverAdapter(new ReviewStateObserver(this, 2), 5));
                                                                                    AppReviewsViewModel viewModel = getViewModel();
                                                                                    String appIdForReviews = this.mAppId;
                                                                                    if (appIdForReviews == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mAppId");
                                                                                        throw null;
                                                                                    }
                                                                                    // Posts LOADING to reviewsState and starts loading
                                                                                    // with the current filter, "-1" on a fresh start.
                                                                                    // This call keeps the view model's page and list, so
                                                                                    // after a configuration change it continues from
                                                                                    // their current state.
                                                                                    viewModel.loadReviews(this, appIdForReviews, this.selectedRating);
                                                                                    AppReviewsViewModel viewModel2 = getViewModel();
                                                                                    String appIdForDetail = this.mAppId;
                                                                                    if (appIdForDetail == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mAppId");
                                                                                        throw null;
                                                                                    }
                                                                                    // The summary load runs alongside the reviews load;
                                                                                    // each writes its own LiveData.
                                                                                    viewModel2.loadReviewDetail(this, appIdForDetail);
                                                                                    ActivityAppReviewsBinding activityBinding10 = this.binding;
                                                                                    if (activityBinding10 == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    activityBinding10.newReviewButton.setOnClickListener(new AppReviewsClickListener(this, 1));
                                                                                    ActivityAppReviewsBinding activityBinding11 = this.binding;
                                                                                    if (activityBinding11 == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    // Hides the scroll bar of the filter strip; the
                                                                                    // chips can still be scrolled.
                                                                                    activityBinding11.filterScroll.setHorizontalScrollBarEnabled(false);
                                                                                    // All chips go into one row because a
                                                                                    // HorizontalScrollView accepts a single direct
                                                                                    // child.
                                                                                    LinearLayout filterRow = new LinearLayout(this);
                                                                                    filterRow.setOrientation(LinearLayout.HORIZONTAL);
                                                                                    // Index 0 is "All", and index i from 1 to 5 is the
                                                                                    // label for 6 − i stars. Example: index 2 is "4".
                                                                                    List ratingFilters = CollectionsKt.listOf(new String[]{"All", "5", "4", "3", "2", "1"});
                                                                                    for (int index = 0; index < ratingFilters.size(); index++) {
                                                                                        // Each chip is inflated without a parent and added
                                                                                        // to the row below, which gives it its layout
                                                                                        // params.
                                                                                        View filterView = LayoutInflater.from(this).inflate(R.layout.custom_toggle_button, null, false);
                                                                                        TextView filterTitle = (TextView) filterView.findViewById(R.id.buttonTitle);
                                                                                        ImageView clearButton = (ImageView) filterView.findViewById(R.id.clearButton);
                                                                                        filterTitle.setText((String) ratingFilters.get(index));
                                                                                        // Only the All chip hides its clear button; the five
                                                                                        // star chips keep theirs.
                                                                                        if (Intrinsics.areEqual(ratingFilters.get(index), "All")) {
                                                                                            clearButton.setVisibility(View.GONE);
                                                                                        }
                                                                                        // Each listener gets the whole label list and its
                                                                                        // own index, so it can read its label and compare it
                                                                                        // with the other chips.
                                                                                        filterView.setOnClickListener(new ReviewFilterClickListener(this, ratingFilters, index));
                                                                                        filterRow.addView(filterView);
                                                                                    }
                                                                                    // The row is added once, after every chip is in it.
                                                                                    toggleScroll.addView(filterRow);
                                                                                    // Returning here means the throw below runs only
                                                                                    // when a lookup failed.
                                                                                    return;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the id that was not found.
        String resourceName = root.getResources().getResourceName(missingId);
        // onCreate never continues with a partial layout; a missing view always ends it with this
        // NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The action bar's Up item closes this screen; every other item goes to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Sets the slider range to the total and returns the count, capped at the slider's maximum.
    public final float computeSliderProgress(int count, Slider slider, int total) {
        // Example: total 10 and count 3 set valueTo to 10 and return 3; total 10 and count 12
        // return 10.
        float maxValue = total;
        // With a total of zero, valueTo is set to 0.1 rather than 0, so it stays above zero, and
        // the progress returned is 0.
        if (maxValue == 0.0f) {
            slider.setValueTo(0.1f);
            return 0.0f;
        }
        slider.setValueTo(maxValue);
        float value = count;
        // Compares against the value just set, so the result never goes above total.
        if (slider.getValueTo() < value) {
            return slider.getValueTo();
        }
        return value;
    }

    @Override
    public final void inject() {
        // The flag makes this run only once per activity.
        if (!injected) {
            injected = true;
            ((ReviewsActivityInjector) generatedComponent()).getClass();
        }
    }
}
