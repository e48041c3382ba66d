/*
 * Holds typed references to the children of the view tree inflated from
 * R.layout.activity_app_details. Those children cover the header, install controls, promo images,
 * description, rating breakdown, reviews and developer apps sections. inflate produces the tree
 * and passes its root to bind, and bind can also be called on a tree inflated elsewhere. bind runs
 * 39 lookups in a fixed order, including one that produces a nested ToolbarBinding. It then builds
 * the binding through the constructor, or throws NullPointerException naming the first id it could
 * not find. The fields are final, so one binding instance always refers to the same views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import apps.lwnm.loveworld_appstore.R;
import com.google.android.material.slider.Slider;
import widgets.ToolbarBinding;

/**
 * View binding of R.layout.activity_app_details, as the view binding generator writes it.
 */
public final class AppDetailBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind casts it to FrameLayout, and getRoot returns it.
     */
    @NonNull
    public final FrameLayout root;
    /**
     * Nested binding made by ToolbarBinding.bind from the view with id R.id.toolbar, not a plain
     * View.
     */
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final ImageView appLogo;
    @NonNull
    public final TextView appTitle;
    @NonNull
    public final TextView devName;
    @NonNull
    public final ImageView infoButton;
    @NonNull
    public final TextView categoryName;
    @NonNull
    public final TextView updatedDate;
    @NonNull
    public final TextView appVersion;
    @NonNull
    public final TextView installsAmount;
    @NonNull
    public final TextView averageRating;
    @NonNull
    public final TextView totalReviews;
    @NonNull
    public final LinearLayout installLayout;
    /**
     * actionButton and secondaryButton are Button instances, read from R.id.action_button and
     * R.id.secondary_button.
     */
    @NonNull
    public final Button actionButton;
    @NonNull
    public final Button secondaryButton;
    /**
     * progressLayout, downloadProgress and progressText are read from R.id.progress_layout,
     * R.id.download_progress and R.id.progress_text.
     */
    @NonNull
    public final LinearLayout progressLayout;
    @NonNull
    public final ProgressBar downloadProgress;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final TextView installWarning;
    @NonNull
    public final RecyclerView promoImagesList;
    @NonNull
    public final ImageView aboutButton;
    /**
     * Declared with the app's own ViewMoreTextView class rather than TextView, so the layout must
     * put that class under R.id.description.
     */
    @NonNull
    public final apps.lwnm.loveworld_appstore.util.ui.ViewMoreTextView description;
    @NonNull
    public final LinearLayout ratingsLayout;
    /**
     * Read from R.id.ratings_progress. It is separate from progressBar, which is read from
     * R.id.progress_bar.
     */
    @NonNull
    public final ProgressBar ratingsProgress;
    @NonNull
    public final TextView ratingValue;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final TextView ratingCount;
    /**
     * The five sliders map one to one onto R.id.rating5_slider down to R.id.rating1_slider.
     */
    @NonNull
    public final Slider rating5Slider;
    @NonNull
    public final Slider rating4Slider;
    @NonNull
    public final Slider rating3Slider;
    @NonNull
    public final Slider rating2Slider;
    @NonNull
    public final Slider rating1Slider;
    /**
     * Despite the Btn and Button suffixes, latestReviewBtn and allReviewsButton are TextView
     * instances.
     */
    @NonNull
    public final TextView latestReviewBtn;
    @NonNull
    public final TextView reviewMessage;
    @NonNull
    public final RecyclerView reviewsList;
    @NonNull
    public final TextView allReviewsButton;
    @NonNull
    public final LinearLayout developerAppsLayout;
    @NonNull
    public final TextView devNameBody;
    @NonNull
    public final RecyclerView developerAppsList;
    /**
     * Read from R.id.progress_bar, the last id bind looks up.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Stores the given references without checking them. bind reaches this call only after all 39
     * lookups have returned non-null.
     */
    public AppDetailBinding(@NonNull FrameLayout root, @NonNull ToolbarBinding toolbar, @NonNull ImageView appLogo, @NonNull TextView appTitle, @NonNull TextView devName, @NonNull ImageView infoButton, @NonNull TextView categoryName, @NonNull TextView updatedDate, @NonNull TextView appVersion, @NonNull TextView installsAmount, @NonNull TextView averageRating, @NonNull TextView totalReviews, @NonNull LinearLayout installLayout, @NonNull Button actionButton, @NonNull Button secondaryButton, @NonNull LinearLayout progressLayout, @NonNull ProgressBar downloadProgress, @NonNull TextView progressText, @NonNull TextView installWarning, @NonNull RecyclerView promoImagesList, @NonNull ImageView aboutButton, @NonNull apps.lwnm.loveworld_appstore.util.ui.ViewMoreTextView description, @NonNull LinearLayout ratingsLayout, @NonNull ProgressBar ratingsProgress, @NonNull TextView ratingValue, @NonNull RatingBar ratingBar, @NonNull TextView ratingCount, @NonNull Slider rating5Slider, @NonNull Slider rating4Slider, @NonNull Slider rating3Slider, @NonNull Slider rating2Slider, @NonNull Slider rating1Slider, @NonNull TextView latestReviewBtn, @NonNull TextView reviewMessage, @NonNull RecyclerView reviewsList, @NonNull TextView allReviewsButton, @NonNull LinearLayout developerAppsLayout, @NonNull TextView devNameBody, @NonNull RecyclerView developerAppsList, @NonNull ProgressBar progressBar) {
        this.root = root;
        this.toolbar = toolbar;
        this.appLogo = appLogo;
        this.appTitle = appTitle;
        this.devName = devName;
        this.infoButton = infoButton;
        this.categoryName = categoryName;
        this.updatedDate = updatedDate;
        this.appVersion = appVersion;
        this.installsAmount = installsAmount;
        this.averageRating = averageRating;
        this.totalReviews = totalReviews;
        this.installLayout = installLayout;
        this.actionButton = actionButton;
        this.secondaryButton = secondaryButton;
        this.progressLayout = progressLayout;
        this.downloadProgress = downloadProgress;
        this.progressText = progressText;
        this.installWarning = installWarning;
        this.promoImagesList = promoImagesList;
        this.aboutButton = aboutButton;
        this.description = description;
        this.ratingsLayout = ratingsLayout;
        this.ratingsProgress = ratingsProgress;
        this.ratingValue = ratingValue;
        this.ratingBar = ratingBar;
        this.ratingCount = ratingCount;
        this.rating5Slider = rating5Slider;
        this.rating4Slider = rating4Slider;
        this.rating3Slider = rating3Slider;
        this.rating2Slider = rating2Slider;
        this.rating1Slider = rating1Slider;
        this.latestReviewBtn = latestReviewBtn;
        this.reviewMessage = reviewMessage;
        this.reviewsList = reviewsList;
        this.allReviewsButton = allReviewsButton;
        this.developerAppsLayout = developerAppsLayout;
        this.devNameBody = devNameBody;
        this.developerAppsList = developerAppsList;
        this.progressBar = progressBar;
    }

    /**
     * Narrows the ViewBinding return type to FrameLayout, so callers get the typed root without
     * casting.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and does not attach, so the root's layout attributes are not
     * resolved against any container.
     */
    @NonNull
    public static AppDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent with false lets the inflater derive layout params from parent without
        // attaching. The returned view is then always the layout root, which bind needs.
        View root = inflater.inflate(R.layout.activity_app_details, parent, false);
        // When attachToParent is true, parent must not be null, or addView is invoked on null and
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Every failed lookup breaks out of this labeled block with id holding the id just
        // searched, skipping the return and landing on the throw below. The order of the lookups
        // therefore decides which id is reported. If only R.id.progress_bar were absent, 38
        // lookups would succeed and the message would name progress_bar.
        missingId: {
      id = R.id.toolbar;
      // The toolbar is resolved first and wrapped at once by ToolbarBinding.bind, so a failure
      // inside that call happens before any other id is checked.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
      id = R.id.app_logo;
      // findChildViewById returns null when no view under rootView has the id. Its generic result
      // is cast to the declared local type, so a view of another class under the id throws
      // ClassCastException rather than taking the null path.
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }
      id = R.id.app_title;
      TextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }
      id = R.id.dev_name;
      TextView devName = ViewBindings.findChildViewById(rootView, id);
      if (devName == null) {
        break missingId;
      }
      id = R.id.info_button;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }
      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }
      id = R.id.updated_date;
      TextView updatedDate = ViewBindings.findChildViewById(rootView, id);
      if (updatedDate == null) {
        break missingId;
      }
      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }
      id = R.id.installs_amount;
      TextView installsAmount = ViewBindings.findChildViewById(rootView, id);
      if (installsAmount == null) {
        break missingId;
      }
      id = R.id.average_rating;
      TextView averageRating = ViewBindings.findChildViewById(rootView, id);
      if (averageRating == null) {
        break missingId;
      }
      id = R.id.total_reviews;
      TextView totalReviews = ViewBindings.findChildViewById(rootView, id);
      if (totalReviews == null) {
        break missingId;
      }
      id = R.id.install_layout;
      LinearLayout installLayout = ViewBindings.findChildViewById(rootView, id);
      if (installLayout == null) {
        break missingId;
      }
      id = R.id.action_button;
      // Both buttons are read right after the install layout. A missing secondary button is
      // reported only if the action button was found.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      id = R.id.download_progress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }
      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }
      id = R.id.install_warning;
      TextView installWarning = ViewBindings.findChildViewById(rootView, id);
      if (installWarning == null) {
        break missingId;
      }
      id = R.id.promo_images_list;
      RecyclerView promoImagesList = ViewBindings.findChildViewById(rootView, id);
      if (promoImagesList == null) {
        break missingId;
      }
      id = R.id.about_button;
      ImageView aboutButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutButton == null) {
        break missingId;
      }
      id = R.id.description;
      // The lookup result is cast to ViewMoreTextView, so a plain TextView with this id would fail
      // with ClassCastException, not the missing-view error.
      apps.lwnm.loveworld_appstore.util.ui.ViewMoreTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      id = R.id.ratings_layout;
      LinearLayout ratingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingsLayout == null) {
        break missingId;
      }
      id = R.id.ratings_progress;
      ProgressBar ratingsProgress = ViewBindings.findChildViewById(rootView, id);
      if (ratingsProgress == null) {
        break missingId;
      }
      id = R.id.rating_value;
      TextView ratingValue = ViewBindings.findChildViewById(rootView, id);
      if (ratingValue == null) {
        break missingId;
      }
      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }
      id = R.id.rating_count;
      TextView ratingCount = ViewBindings.findChildViewById(rootView, id);
      if (ratingCount == null) {
        break missingId;
      }
      // Sliders are looked up from five down to one. If several are missing, the message names the
      // highest numbered one.
      id = R.id.rating5_slider;
      Slider rating5Slider = ViewBindings.findChildViewById(rootView, id);
      if (rating5Slider == null) {
        break missingId;
      }
      id = R.id.rating4_slider;
      Slider rating4Slider = ViewBindings.findChildViewById(rootView, id);
      if (rating4Slider == null) {
        break missingId;
      }
      id = R.id.rating3_slider;
      Slider rating3Slider = ViewBindings.findChildViewById(rootView, id);
      if (rating3Slider == null) {
        break missingId;
      }
      id = R.id.rating2_slider;
      Slider rating2Slider = ViewBindings.findChildViewById(rootView, id);
      if (rating2Slider == null) {
        break missingId;
      }
      id = R.id.rating1_slider;
      Slider rating1Slider = ViewBindings.findChildViewById(rootView, id);
      if (rating1Slider == null) {
        break missingId;
      }
      id = R.id.latest_review_btn;
      TextView latestReviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (latestReviewBtn == null) {
        break missingId;
      }
      id = R.id.review_message;
      TextView reviewMessage = ViewBindings.findChildViewById(rootView, id);
      if (reviewMessage == null) {
        break missingId;
      }
      id = R.id.reviews_list;
      RecyclerView reviewsList = ViewBindings.findChildViewById(rootView, id);
      if (reviewsList == null) {
        break missingId;
      }
      id = R.id.all_reviews_button;
      TextView allReviewsButton = ViewBindings.findChildViewById(rootView, id);
      if (allReviewsButton == null) {
        break missingId;
      }
      id = R.id.developer_apps_layout;
      LinearLayout developerAppsLayout = ViewBindings.findChildViewById(rootView, id);
      if (developerAppsLayout == null) {
        break missingId;
      }
      id = R.id.dev_name_body;
      TextView devNameBody = ViewBindings.findChildViewById(rootView, id);
      if (devNameBody == null) {
        break missingId;
      }
      id = R.id.developer_apps_list;
      RecyclerView developerAppsList = ViewBindings.findChildViewById(rootView, id);
      if (developerAppsList == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Runs only after all lookups succeed. The cast assumes the layout root is a FrameLayout and
      // throws ClassCastException otherwise.
      return new AppDetailBinding((FrameLayout) rootView, toolbar, appLogo, appTitle, devName, infoButton, categoryName, updatedDate, appVersion, installsAmount, averageRating, totalReviews, installLayout, actionButton, secondaryButton, progressLayout, downloadProgress, progressText, installWarning, promoImagesList, aboutButton, description, ratingsLayout, ratingsProgress, ratingValue, ratingBar, ratingCount, rating5Slider, rating4Slider, rating3Slider, rating2Slider, rating1Slider, latestReviewBtn, reviewMessage, reviewsList, allReviewsButton, developerAppsLayout, devNameBody, developerAppsList, progressBar);
        }
        // getResourceName returns the qualified package:type/entry name of the id left in id,
        // which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
