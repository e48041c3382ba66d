/*
 * Holds typed references to the children of the view tree inflated from
 * R.layout.app_reviews_activity, so each child is looked up once. Callers get an instance from
 * inflate, which inflates the layout and passes the root to bind, or by calling bind on a tree
 * they already inflated. bind looks up every required child in a fixed order. It either builds a
 * fully populated binding or throws NullPointerException naming the first missing view. The
 * toolbar is wrapped in a nested ToolbarBinding rather than held as a plain view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import apps.lwnm.loveworld_appstore.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.slider.Slider;
import widgets.ToolbarBinding;

/**
 * View binding of R.layout.app_reviews_activity, as the view binding generator writes it.
 */
public final class ActivityAppReviewsBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind casts it to ConstraintLayout, and getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout root;
    /**
     * Nested binding built by ToolbarBinding.bind from the view with id R.id.bottom_sheet_layout,
     * not a View.
     */
    @NonNull
    public final ToolbarBinding toolbar;
    /**
     * Field names here do not follow the id names they are read from. For example, appTitle comes
     * from R.id.cancel_button and rating1Slider from R.id.tv_app_title, so check the mapping in
     * bind before renaming a field or an id.
     */
    @NonNull
    public final TextView appTitle;
    @NonNull
    public final Slider rating5Slider;
    @NonNull
    public final FloatingActionButton newReviewButton;
    @NonNull
    public final Slider rating4Slider;
    /**
     * Typed as FrameLayout despite its name, and read from R.id.progress_bar.
     */
    @NonNull
    public final FrameLayout progressBar;
    @NonNull
    public final LinearLayout ratingsLayout;
    @NonNull
    public final TextView totalRatings;
    @NonNull
    public final Slider rating3Slider;
    /**
     * Read from R.id.reviews_slider_progress.
     */
    @NonNull
    public final ProgressBar ratingsProgressBar;
    @NonNull
    public final TextView averageRating;
    @NonNull
    public final RecyclerView reviewsList;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final HorizontalScrollView filterScroll;
    @NonNull
    public final Slider rating2Slider;
    @NonNull
    public final Slider rating1Slider;

    /**
     * Stores the given references without checking them. bind calls this only after every lookup
     * has returned non-null.
     */
    public ActivityAppReviewsBinding(@NonNull ConstraintLayout root, @NonNull ToolbarBinding toolbar, @NonNull TextView appTitle, @NonNull Slider rating5Slider, @NonNull FloatingActionButton newReviewButton, @NonNull Slider rating4Slider, @NonNull FrameLayout progressBar, @NonNull LinearLayout ratingsLayout, @NonNull TextView totalRatings, @NonNull Slider rating3Slider, @NonNull ProgressBar ratingsProgressBar, @NonNull TextView averageRating, @NonNull RecyclerView reviewsList, @NonNull RatingBar ratingBar, @NonNull TextView messageText, @NonNull HorizontalScrollView filterScroll, @NonNull Slider rating2Slider, @NonNull Slider rating1Slider) {
        this.root = root;
        this.toolbar = toolbar;
        this.appTitle = appTitle;
        this.rating5Slider = rating5Slider;
        this.newReviewButton = newReviewButton;
        this.rating4Slider = rating4Slider;
        this.progressBar = progressBar;
        this.ratingsLayout = ratingsLayout;
        this.totalRatings = totalRatings;
        this.rating3Slider = rating3Slider;
        this.ratingsProgressBar = ratingsProgressBar;
        this.averageRating = averageRating;
        this.reviewsList = reviewsList;
        this.ratingBar = ratingBar;
        this.messageText = messageText;
        this.filterScroll = filterScroll;
        this.rating2Slider = rating2Slider;
        this.rating1Slider = rating1Slider;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers get the typed root
     * without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and no attaching, so the root's layout attributes have no parent to
     * be resolved against.
     */
    @NonNull
    public static ActivityAppReviewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppReviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from parent without
        // attaching. As a result the returned view is always the layout's own root, not parent,
        // which is what bind expects.
        View root = inflater.inflate(R.layout.app_reviews_activity, parent, false);
        // If attachToParent is true, parent must be non-null; otherwise addView is called on null
        // and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAppReviewsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each failed lookup breaks out of this labeled block while id still holds the id just
        // searched, which skips the return and reaches the throw. Lookups stop at the first miss,
        // so only that id is reported. For example, if R.id.overlay is absent, the four lookups
        // before it succeed, id is left as R.id.overlay, and the message names it.
        missingId: {
      id = R.id.bottom_sheet_layout;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar view is bound before any of the remaining lookups run, so any exception from
      // ToolbarBinding.bind surfaces before later ids are checked.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
      id = R.id.cancel_button;
      // findChildViewById returns null when no view under rootView has this id. Its generic result
      // is cast to the assigned type, so a view of another class under the id throws
      // ClassCastException instead of taking the null path.
      TextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }
      id = R.id.confirm_button;
      Slider rating5Slider = ViewBindings.findChildViewById(rootView, id);
      if (rating5Slider == null) {
        break missingId;
      }
      id = R.id.fab_new_review;
      FloatingActionButton newReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (newReviewButton == null) {
        break missingId;
      }
      id = R.id.overlay;
      Slider rating4Slider = ViewBindings.findChildViewById(rootView, id);
      if (rating4Slider == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.ratings_view;
      LinearLayout ratingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingsLayout == null) {
        break missingId;
      }
      id = R.id.reviews_count;
      TextView totalRatings = ViewBindings.findChildViewById(rootView, id);
      if (totalRatings == null) {
        break missingId;
      }
      id = R.id.reviews_slider;
      Slider rating3Slider = ViewBindings.findChildViewById(rootView, id);
      if (rating3Slider == null) {
        break missingId;
      }
      id = R.id.reviews_slider_progress;
      ProgressBar ratingsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingsProgressBar == null) {
        break missingId;
      }
      id = R.id.reviews_slider_progress_overlay;
      ProgressBar reviewsSliderProgressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (reviewsSliderProgressOverlay == null) {
        break missingId;
      }
      id = R.id.reviews_slider_view;
      LinearLayout reviewsSliderView = ViewBindings.findChildViewById(rootView, id);
      if (reviewsSliderView == null) {
        break missingId;
      }
      id = R.id.reviews_title;
      TextView averageRating = ViewBindings.findChildViewById(rootView, id);
      if (averageRating == null) {
        break missingId;
      }
      id = R.id.reviewsrv;
      RecyclerView reviewsList = ViewBindings.findChildViewById(rootView, id);
      if (reviewsList == null) {
        break missingId;
      }
      id = R.id.size_text;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }
      id = R.id.time_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.toggle_button;
      HorizontalScrollView filterScroll = ViewBindings.findChildViewById(rootView, id);
      if (filterScroll == null) {
        break missingId;
      }
      id = R.id.trailer_video;
      Slider rating2Slider = ViewBindings.findChildViewById(rootView, id);
      if (rating2Slider == null) {
        break missingId;
      }
      id = R.id.tv_app_title;
      Slider rating1Slider = ViewBindings.findChildViewById(rootView, id);
      if (rating1Slider == null) {
        break missingId;
      }
      // Reached only when every lookup succeeded. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityAppReviewsBinding((ConstraintLayout) rootView, toolbar, appTitle, rating5Slider, newReviewButton, rating4Slider, progressBar, ratingsLayout, totalRatings, rating3Slider, ratingsProgressBar, averageRating, reviewsList, ratingBar, messageText, filterScroll, rating2Slider, rating1Slider);
        }
        // getResourceName gives the qualified package:type/entry form of the failing id, which is
        // appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
