/*
 * Updates the app details screen from results sent to it, with one class serving four kinds of
 * result, chosen by the variant number given at construction. Variant 0 takes a review summary and
 * fills the five rating sliders. Variant 1 takes a developer's app list and feeds the developer
 * apps adapter. Variant 2 takes a message string, reloads the details and shows the message, and
 * any other variant takes the app details and fills most of the screen. Variants 0, 1 and the
 * details branch switch on a status ordinal: 0 shows data, 1 shows the message, 2 shows progress
 * and 3 opens login and closes this screen. The details branch stores appDetails and currentApp on
 * the activity, which variant 2 later reads, and registers a variant 1 instance of this class
 * before starting the developer-apps load, so developer apps are fetched only after details
 * arrive.
 */
package app.reviews;

import android.view.View;
import apps.lwnm.loveworld_appstore.R;
import com.google.android.material.snackbar.Snackbar;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import apps.lwnm.loveworld_appstore.api.model.reviewdetails.ReviewDetailModel;
import apps.lwnm.loveworld_appstore.appdetail.model.AppDetailModel;
import apps.lwnm.loveworld_appstore.appdetail.model.AppDetails;
import apps.lwnm.loveworld_appstore.appdetail.model.DataX;
import apps.lwnm.loveworld_appstore.appdetail.ui.AppDetailsActivity;
import apps.lwnm.loveworld_appstore.auth.ui.login.LoginActivity;
import apps.lwnm.loveworld_appstore.dashboard.ui.applist.AppsByDeveloperViewModel;

import androidx.lifecycle.ViewModelLazy;
import app.detail.ui.DetailListAdapter;
import app.detail.ui.ReviewsAdapter;
import app.model.AppDetails2;
import app.model.AppsByDeveloperModel;
import app.profile.FunctionObserverAdapter;
import status.ResultStatus;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

/**
 * A Kotlin function of one argument. invoke casts its argument to the type its variant expects, so
 * an instance must be attached only to a source of that type, or the cast throws
 * ClassCastException.
 */
public final class AppDetailsObserver extends Lambda implements Function1 {
    /**
     * Picks the branch in invoke: 0, 1 and 2 each have their own case, and every other value falls
     * to the app details branch.
     */
    public final int variant;
    /**
     * The screen whose binding, adapters, view models and fields every branch reads and writes.
     */
    public final AppDetailsActivity activity;

    public AppDetailsObserver(AppDetailsActivity appDetailActivity, int variant) {
        // Passes arity 1 to Lambda, matching Function1.
        super(1);
        this.variant = variant;
        this.activity = appDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        FrameLayout root;
        Unit unit = Unit.INSTANCE;
        AppDetailsActivity appDetailActivity = this.activity;
        switch (variant) {
            case 0:
                ReviewDetailModel reviewDetailModel = (ReviewDetailModel) value;
                // Branches on the position of the status enum: 0 fills the ratings, 1 shows the
                // message, 2 shows the progress indicator and 3 hands over to login. Any other
                // position leaves the screen untouched.
                switch (reviewDetailModel.getStatus().ordinal()) {
                    case 0:
                        // Progress is hidden and the ratings layout shown before the null check. A
                        // success without review details therefore still reveals the ratings
                        // layout, with its sliders unchanged.
                        appDetailActivity.binding.ratingsProgress.setVisibility(View.GONE);
                        appDetailActivity.binding.ratingsLayout.setVisibility(View.VISIBLE);
                        if (reviewDetailModel.getReviewDetails()!= null) {
                            // Stored on the activity, so the slider calls below all read this same
                            // object.
                            appDetailActivity.reviewDetails = reviewDetailModel.getReviewDetails();
                            // Each total is added into a running sum, so ratingsTotal ends up as the
                            // count of all ratings, from 1 to 5. For example, totals 10, 5, 3, 1
                            // and 1 give 20.
                            Integer rating_5_total = appDetailActivity.reviewDetails!= null? appDetailActivity.reviewDetails.getRating_5_total() : null;
                            int fiveStarSum = rating_5_total.intValue();
                            Integer rating_4_total = appDetailActivity.reviewDetails!= null? appDetailActivity.reviewDetails.getRating_4_total() : null;
                            int fourUpSum = rating_4_total.intValue() + fiveStarSum;
                            Integer rating_3_total = appDetailActivity.reviewDetails!= null? appDetailActivity.reviewDetails.getRating_3_total() : null;
                            int threeUpSum = rating_3_total.intValue() + fourUpSum;
                            Integer rating_2_total = appDetailActivity.reviewDetails!= null? appDetailActivity.reviewDetails.getRating_2_total() : null;
                            int twoUpSum = rating_2_total.intValue() + threeUpSum;
                            Integer rating_1_total = appDetailActivity.reviewDetails!= null? appDetailActivity.reviewDetails.getRating_1_total() : null;
                            int ratingsTotal = rating_1_total.intValue() + twoUpSum;
                            // Each slider gets its value from computeSliderValue, with its own
                            // star count, the slider itself and the shared total, so all five use
                            // one denominator. With totals 10, 5, 3, 1 and 1, the five-star slider
                            // is passed 10 and 20.
                            appDetailActivity.binding.rating5Slider.setValue(appDetailActivity.computeSliderValue((appDetailActivity.reviewDetails!= null? appDetailActivity.reviewDetails.getRating_5_total() : null), appDetailActivity.binding.rating5Slider, ratingsTotal));
                            appDetailActivity.binding.rating4Slider.setValue(appDetailActivity.computeSliderValue((appDetailActivity.reviewDetails!= null? appDetailActivity.reviewDetails.getRating_4_total() : null), appDetailActivity.binding.rating4Slider, ratingsTotal));
                            appDetailActivity.binding.rating3Slider.setValue(appDetailActivity.computeSliderValue((appDetailActivity.reviewDetails!= null? appDetailActivity.reviewDetails.getRating_3_total() : null), appDetailActivity.binding.rating3Slider, ratingsTotal));
                            appDetailActivity.binding.rating2Slider.setValue(appDetailActivity.computeSliderValue((appDetailActivity.reviewDetails!= null? appDetailActivity.reviewDetails.getRating_2_total() : null), appDetailActivity.binding.rating2Slider, ratingsTotal));
                            appDetailActivity.binding.rating1Slider.setValue(appDetailActivity.computeSliderValue((appDetailActivity.reviewDetails!= null? appDetailActivity.reviewDetails.getRating_1_total() : null), appDetailActivity.binding.rating1Slider, ratingsTotal));
                            break;
                        }
                        break;
                    case 1:
                        root = appDetailActivity.binding.root;
                        String message = reviewDetailModel.getMessage();
                        // An error only shows the model's message in a long snackbar; the ratings
                        // layout keeps whatever state it had.
                        Snackbar.make(root, message, Snackbar.LENGTH_LONG).show();
                        break;
                    case 2:
                        // Only the progress view is touched here; a ratings layout made visible by
                        // an earlier success is not hidden again.
                        appDetailActivity.binding.ratingsProgress.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        // Login starts with CLEAR_TOP, which closes the activities above an
                        // existing login instance in the task. This screen then finishes, so Back
                        // does not return to it.
                        Intent intent = new Intent(appDetailActivity, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        appDetailActivity.startActivity(intent);
                        appDetailActivity.finish();
                        break;
                }
                return unit;
            case 1:
                AppsByDeveloperModel appsByDeveloperModel = (AppsByDeveloperModel) value;
                // The three fields are read directly from the model. The list and hasMore feed the
                // adapter on success, and hasMore also decides what the loading case does.
                ResultStatus resultStatus = appsByDeveloperModel.status;
                List list = appsByDeveloperModel.apps;
                boolean hasMore = appsByDeveloperModel.hasMore;
                switch (resultStatus.ordinal()) {
                    case 0:
                        // The section is hidden when the developer has no apps and shown
                        // otherwise; an empty list gives GONE.
                        appDetailActivity.binding.developerAppsLayout.setVisibility(list.isEmpty()? View.GONE : View.VISIBLE);
                        appDetailActivity.developerAppsAdapter.items = list;
                        // isLoading mirrors hasMore. refresh is called only after the list and the
                        // flag are both set, so the redraw sees them together.
                        appDetailActivity.developerAppsAdapter.isLoading = hasMore;
                        appDetailActivity.developerAppsAdapter.refresh();
                        // The list and spinner are restored here because the loading case may have
                        // hidden the list.
                        appDetailActivity.binding.developerAppsList.setVisibility(View.VISIBLE);
                        appDetailActivity.binding.progressBar.setVisibility(View.GONE);
                        break;
                    case 1:
                        root = appDetailActivity.binding.root;
                        String message2 = appsByDeveloperModel.message;
                        Snackbar.make(root, message2, Snackbar.LENGTH_LONG).show();
                        break;
                    case 2:
                        // The list is swapped for the spinner only when no more pages are
                        // expected. With hasMore true, a load leaves the current list on screen.
                        if (!hasMore) {
                            appDetailActivity.binding.developerAppsList.setVisibility(View.INVISIBLE);
                            appDetailActivity.binding.progressBar.setVisibility(View.VISIBLE);
                            break;
                        }
                        break;
                    case 3:
                        // Same login hand-off as in the review branch.
                        Intent intent2 = new Intent(appDetailActivity, LoginActivity.class);
                        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        appDetailActivity.startActivity(intent2);
                        appDetailActivity.finish();
                        break;
                }
                return unit;
            case 2:
                // The value is a message string. The details are reloaded first, for the unique id
                // in currentApp, which the details branch sets, and then the message is shown as a
                // short toast.
                String toastMessage = (String) value;
                appDetailActivity.getDetailViewModel().loadAppDetails(appDetailActivity, appDetailActivity.currentApp.uniqueId);
                Toast.makeText(appDetailActivity, toastMessage, Toast.LENGTH_SHORT).show();
                return unit;
            default:
                AppDetailModel appDetailModel = (AppDetailModel) value;
                // Lazy holder for the developer-apps view model, resolved with getValue only once
                // details arrive.
                ViewModelLazy lazyViewModel = appDetailActivity.appsByDeveloperViewModel;
                switch (appDetailModel.getStatus().ordinal()) {
                    case 0:
                        // Progress is hidden on success even when the model carries no details.
                        appDetailActivity.binding.progressBar.setVisibility(View.GONE);
                        if (appDetailModel.getAppDetails()!= null) {
                            appDetailActivity.appDetails = appDetailModel.getAppDetails();
                            // The screen title follows the newly stored details.
                            appDetailActivity.setTitle(appDetailActivity.appDetails!= null? appDetailActivity.appDetails.getName() : null);
                            String name = appDetailActivity.appDetails.getName();
                            String unique_id = appDetailActivity.appDetails.getUnique_id();
                            String userId = appDetailActivity.appDetails.getUserId();
                            String description = appDetailActivity.appDetails.getDescription();
                            String category_name = appDetailActivity.appDetails.getCategory_name();
                            int category_id = appDetailActivity.appDetails.getCategory_id();
                            String package_name = appDetailActivity.appDetails.getPackage_name();
                            String app_version = appDetailActivity.appDetails.getApp_version();
                            String app = appDetailActivity.appDetails.getApp();
                            String logo = appDetailActivity.appDetails.getLogo();
                            String rating = appDetailActivity.appDetails.getRating();
                            String promo_images = appDetailActivity.appDetails.getPromo_images();
                            String size = appDetailActivity.appDetails.getSize();
                            // currentApp is rebuilt from the fresh details, so that variant 2
                            // reloads use this app's unique id. The last four fields are passed as
                            // two nulls and two empty strings.
                            appDetailActivity.currentApp = new AppDetails2(name, unique_id, userId, description, category_name, category_id, package_name, app_version, app, logo, rating, promo_images, size, appDetailActivity.appDetails.getVersionCode(), null, null, "", "");
                            ReviewsAdapter reviewsAdapter = appDetailActivity.reviewsAdapter;
                            AppDetails details = appDetailActivity.appDetails;
                            if (details!= null) {
                                // The context comes from the root view and is used for both the
                                // progress drawable and the Glide load.
                                Context context = appDetailActivity.binding.root.getContext();
                                String logo2 = details.getLogo();
                                ImageView imageView = appDetailActivity.binding.appLogo;
                                // With no logo URL the placeholder is set at once. Otherwise Glide
                                // loads the URL, showing a spinning drawable meanwhile and the
                                // same placeholder image on error.
                                if (logo2 == null) {
                                    imageView.setImageResource(R.drawable.image_placeholder);
                                } else {
                                    CircularProgressDrawable shimmerDrawable = new CircularProgressDrawable(context);
                                    shimmerDrawable.setStrokeWidth(5.0f);
                                    shimmerDrawable.setCenterRadius(30.0f);
                                    // The drawable is started before it is handed to Glide, so it
                                    // animates while the image loads.
                                    shimmerDrawable.start();
                                    com.bumptech.glide.Glide.with(context).load(logo2).placeholder(shimmerDrawable).error(R.drawable.image_placeholder).into(imageView);
                                }
                                AppsByDeveloperViewModel appsByDeveloperViewModel = (AppsByDeveloperViewModel) lazyViewModel.getValue();
                                // The developer-apps observer of an earlier details load is
                                // replaced, and then the load is started for this app's user id.
                                appsByDeveloperViewModel.developerApps.removeObservers(appDetailActivity);
                                appsByDeveloperViewModel.developerApps.observe(appDetailActivity, new FunctionObserverAdapter(new AppDetailsObserver(appDetailActivity, 1), 4));
                                ((AppsByDeveloperViewModel) lazyViewModel.getValue()).loadAppsByDeveloper(appDetailActivity, details.getUserId());
                                Log.d("minsdk", String.valueOf(details.getApi_level()));
                                String api_level = details.getApi_level();
                                // api_level is parsed as a decimal integer and compared with the
                                // device SDK. The install layout is hidden when the device SDK is
                                // lower than this value; without one it is shown.
                                Integer valueOf = api_level!= null? Integer.valueOf(Integer.parseInt(api_level)) : null;
                                // sdkInt is reused further down to choose the HTML parser for the
                                // description.
                                int sdkInt = Build.VERSION.SDK_INT;
                                if (valueOf != null && sdkInt < valueOf.intValue()) {
                                    // The warning text shows minimum_sdk, a different field from
                                    // the api_level used in the check above.
                                    appDetailActivity.binding.installWarning.setText("App cannot be installed on this device. Minimum required Android version is "+ details.getMinimum_sdk());
                                    appDetailActivity.binding.installLayout.setVisibility(View.GONE);
                                    Log.d("minsdk", "App cannot be installed");
                                    System.out.println("App cannot be installed on this device. Minimum required Android version is Android 5.0.");
                                } else {
                                    appDetailActivity.binding.installLayout.setVisibility(View.VISIBLE);
                                    Log.d("minsdk", "App can be installed on this device.");
                                    System.out.println("App can be installed on this device.");
                                }
                                TextView appTitleLabel = appDetailActivity.binding.appTitle;
                                // The title, toolbar title and developer name are overwritten on
                                // every details load.
                                appTitleLabel.setText(details.getName());
                                TextView toolbarTitle = (TextView) appDetailActivity.binding.toolbar.titleView;
                                toolbarTitle.setText(details.getName());
                                TextView devNameText = appDetailActivity.binding.devName;
                                devNameText.setText(details.getOrg_name());
                                TextView updatedDateLabel = appDetailActivity.binding.updatedDate;
                                updatedDateLabel.setText(androidx.core.text.HtmlCompat.fromHtml("<b>Updated on :</b> "+ details.getLast_updated(), androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY));
                                // The category and version labels are shown only when their text
                                // is not blank after trimming. A value of "  " trims to length 0
                                // and leaves the label as it was; these labels are never hidden
                                // here.
                                String categoryName = StringsKt.trim(details.getCategory_name()).toString();
                                if (categoryName.length() > 0) {
                                    TextView categoryLabel = appDetailActivity.binding.categoryName;
                                    categoryLabel.setText(details.getCategory_name());
                                    categoryLabel.setVisibility(View.VISIBLE);
                                }
                                String appVersion = StringsKt.trim(details.getApp_version()).toString();
                                if (appVersion.length() > 0) {
                                    TextView versionLabel = appDetailActivity.binding.appVersion;
                                    versionLabel.setText(details.getApp_version());
                                    versionLabel.setVisibility(View.VISIBLE);
                                }
                                TextView installsLabel = appDetailActivity.binding.installsAmount;
                                long total_downloads = details.getTotal_downloads();
                                // The ranges overlap at their edges and the first match wins. So
                                // 500 gives "0-500", while 501 and 750 give "500-1000". A negative
                                // count, or one above 100000000, falls through to "0".
                                installsLabel.setText((0 <= total_downloads && total_downloads < 501)? "0-500" : (500 <= total_downloads && total_downloads < 1001)? "500-1000" : (1000 <= total_downloads && total_downloads < 5001)? "1000 - 5000" : (5000 <= total_downloads && total_downloads < 50001)? "5000 - 50000" : (50000 <= total_downloads && total_downloads < 100001)? "50000 - 100k" : (100000 <= total_downloads && total_downloads < 500001)? "100k -500k" : (500000 <= total_downloads && total_downloads < 1000001)? "500k -1m" : (1000000 <= total_downloads && total_downloads < 5000001)? "1m -5m" : (5000000 <= total_downloads && total_downloads < 10000001)? "5m -10m" : (10000000 <= total_downloads && total_downloads < 50000001)? "10m -50m" : (50000000 <= total_downloads && total_downloads < 100000001)? "50m -100m" : "0");
                                // A whole rating is shown without decimals, so 4.0 gives "4".
                                // Otherwise one decimal is kept and rounded away from zero, so
                                // 4.21 gives "4.3".
                                if (details.getAverage_rating() % 1 == 0.0d) {
                                    appDetailActivity.binding.averageRating.setText(String.valueOf((int) details.getAverage_rating()));
                                } else {
                                    DecimalFormat decimalFormat = new DecimalFormat("#.#");
                                    decimalFormat.setRoundingMode(RoundingMode.UP);
                                    appDetailActivity.binding.averageRating.setText(decimalFormat.format(details.getAverage_rating()));
                                }
                                // Only counts above one use the plural format, so both 0 and 1 use
                                // review_count_one.
                                if (details.getTotal_reviews() > 1) {
                                    TextView totalReviewsLabel = appDetailActivity.binding.totalReviews;
                                    String manyReviewsFormat = appDetailActivity.getString(R.string.review_count_many);
                                    Object[] formatArgs = new Object[1];
                                    formatArgs[0] = Integer.valueOf(details.getTotal_reviews());
                                    totalReviewsLabel.setText(String.format(manyReviewsFormat, Arrays.copyOf(formatArgs, 1)));
                                } else {
                                    TextView totalReviewsLabel2 = appDetailActivity.binding.totalReviews;
                                    String oneReviewFormat = appDetailActivity.getString(R.string.review_count_one);
                                    Object[] formatArgs2 = new Object[1];
                                    formatArgs2[0] = Integer.valueOf(details.getTotal_reviews());
                                    totalReviewsLabel2.setText(String.format(oneReviewFormat, Arrays.copyOf(formatArgs2, 1)));
                                }
                                // The root is made visible once the header fields are filled.
                                appDetailActivity.binding.root.setVisibility(View.VISIBLE);
                                // An empty promo_images string hides the list. Otherwise the
                                // string is split on commas with no limit, so "a.png,b.png" gives
                                // two items, and the adapter is refreshed.
                                if (details.getPromo_images().length() == 0) {
                                    appDetailActivity.binding.promoImagesList.setVisibility(View.GONE);
                                } else {
                                    DetailListAdapter detailListAdapter = appDetailActivity.promoImagesAdapter;
                                    detailListAdapter.items = StringsKt.split(details.getPromo_images(), new String[]{","}, false, 0);
                                    detailListAdapter.refresh();
                                }
                                // Below API 24 the platform Html.fromHtml without flags is used;
                                // from 24 on, HtmlCompat in legacy mode is used.
                                if (sdkInt < Build.VERSION_CODES.N) {
                                    appDetailActivity.binding.description.setText(Html.fromHtml(details.getDescription()));
                                } else {
                                    appDetailActivity.binding.description.setText(androidx.core.text.HtmlCompat.fromHtml(details.getDescription(), androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY));
                                }
                                // Listeners are set again on every details load, replacing earlier
                                // ones. Those built with details keep this load's object.
                                appDetailActivity.binding.description.setOnClickListener(new AppDetailsButtonClickListener(appDetailActivity, 5));
                                appDetailActivity.binding.aboutButton.setOnClickListener(new AppDetailsClickListener(appDetailActivity, details, 3));
                                TextView devNameLabel = appDetailActivity.binding.devNameBody;
                                String offeredByFormat = appDetailActivity.getString(R.string.offered_by);
                                devNameLabel.setText(String.format(offeredByFormat, Arrays.copyOf(new Object[]{details.getOrg_name()}, 1)));
                                appDetailActivity.binding.ratingBar.setRating((float) details.getAverage_rating());
                                // The same whole-or-one-decimal formatting as averageRating, here
                                // beside the rating bar.
                                if (details.getAverage_rating() % 1 == 0.0d) {
                                    appDetailActivity.binding.ratingValue.setText(String.valueOf((int) details.getAverage_rating()));
                                } else {
                                    DecimalFormat decimalFormat2 = new DecimalFormat("#.#");
                                    decimalFormat2.setRoundingMode(RoundingMode.UP);
                                    appDetailActivity.binding.ratingValue.setText(decimalFormat2.format(details.getAverage_rating()));
                                }
                                if (details.getTotal_reviews() > 1) {
                                    TextView ratingCountLabel = appDetailActivity.binding.ratingCount;
                                    String manyReviewsFormat2 = appDetailActivity.getString(R.string.review_count_many);
                                    // The count text here is the same as totalReviews, wrapped in
                                    // parentheses.
                                    ratingCountLabel.setText("(" + String.format(manyReviewsFormat2, Arrays.copyOf(new Object[]{Integer.valueOf(details.getTotal_reviews())}, 1)) + ")");
                                } else {
                                    TextView ratingCountLabel2 = appDetailActivity.binding.ratingCount;
                                    String oneReviewFormat2 = appDetailActivity.getString(R.string.review_count_one);
                                    ratingCountLabel2.setText("(" + String.format(oneReviewFormat2, Arrays.copyOf(new Object[]{Integer.valueOf(details.getTotal_reviews())}, 1)) + ")");
                                }
                                String message3;
                                // When the first review entry has a non-empty message, that
                                // message replaces the list and the all-reviews button is hidden.
                                // Otherwise the reviews go to the adapter. An empty review list
                                // takes the second path, and message3 is assigned inside the
                                // condition only when the list is not empty.
                                if (!details.getReviews().getData().isEmpty()
                                        && (message3 = ((DataX) details.getReviews().getData().get(0)).getMessage()) != null
                                        && message3.length() > 0) {
                                    appDetailActivity.binding.reviewMessage.setText(((DataX) details.getReviews().getData().get(0)).getMessage());
                                    appDetailActivity.binding.reviewMessage.setVisibility(View.VISIBLE);
                                    appDetailActivity.binding.allReviewsButton.setVisibility(View.GONE);
                                } else {
                                    // The adapter is given its data and detailsHidden flag before
                                    // it is attached to the list.
                                    reviewsAdapter.updateItems(details.getReviews().getData(), false);
                                    reviewsAdapter.detailsHidden = true;
                                    appDetailActivity.binding.reviewsList.setAdapter(reviewsAdapter);
                                    appDetailActivity.binding.reviewMessage.setVisibility(View.GONE);
                                    appDetailActivity.binding.allReviewsButton.setVisibility(View.GONE);
                                    TextView latestReviewLabel = appDetailActivity.binding.latestReviewBtn;
                                    // The existing paint flags are kept and only the underline bit
                                    // is added.
                                    latestReviewLabel.setPaintFlags(latestReviewLabel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                                    appDetailActivity.binding.allReviewsButton.setOnClickListener(new AppDetailsClickListener(appDetailActivity, details, 4));
                                }
                                // latestReviewBtn gets its listener on both paths.
                                appDetailActivity.binding.latestReviewBtn.setOnClickListener(new AppDetailsClickListener(appDetailActivity, details, 0));
                                // The activity updates the action button from the new state before
                                // the button's click listener is set.
                                appDetailActivity.updateActionButton();
                                appDetailActivity.binding.actionButton.setOnClickListener(new AppDetailsButtonClickListener(appDetailActivity, 2));
                                appDetailActivity.binding.infoButton.setOnClickListener(new AppDetailsClickListener(appDetailActivity, details, 1));
                                appDetailActivity.binding.secondaryButton.setOnClickListener(new AppDetailsClickListener(details, appDetailActivity));
                            }
                            // The toolbar back and menu listeners are set even when appDetails
                            // ended up null, and the menu button is made visible.
                            appDetailActivity.binding.toolbar.backButton.setOnClickListener(new AppDetailsButtonClickListener(appDetailActivity, 1));
                            appDetailActivity.binding.toolbar.menuButton.setVisibility(View.VISIBLE);
                            appDetailActivity.binding.toolbar.menuButton.setOnClickListener(new AppDetailsButtonClickListener(appDetailActivity, 4));
                            break;
                        }
                        break;
                    case 1:
                        // A failed details load closes the screen after the toast, while the other
                        // two branches stay open and show a snackbar.
                        appDetailActivity.binding.progressBar.setVisibility(View.GONE);
                        Toast.makeText(appDetailActivity, appDetailModel.getMessage(), Toast.LENGTH_SHORT).show();
                        appDetailActivity.finish();
                        break;
                    case 2:
                        // Only the progress bar is shown; the content already on screen is left as
                        // it is.
                        appDetailActivity.binding.progressBar.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        // Same login hand-off as in the other branches: CLEAR_TOP, then this
                        // screen finishes.
                        Intent intent3 = new Intent(appDetailActivity, LoginActivity.class);
                        intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        appDetailActivity.startActivity(intent3);
                        appDetailActivity.finish();
                        break;
                }
                return unit;
        }
    }
}
