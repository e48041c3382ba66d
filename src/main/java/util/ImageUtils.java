package util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * The app's image helpers, with the parsing of an app's rating for its label.
 */
public final class ImageUtils {
    private ImageUtils() {
    }

    /**
     * Loads the picture at url into the view; a missing url leaves the view's placeholder.
     */
    public static void loadImage(Context context, String url, ImageView view) {
        // The view's current drawable becomes the placeholder, so whatever the view showed stays
        // until the new picture arrives.
        Glide.with(context).load(url).placeholder(view.getDrawable()).into(view);
    }

    /**
     * Loads a user's picture into a round view (CircleImageView), keeping its placeholder when the
     * url is missing.
     */
    public static void loadImageCircle(Context context, String url, ImageView view) {
        // No circle transform is applied here; the round shape comes from the view.
        loadImage(context, url, view);
    }

    /**
     * An app's rating as sent by the server ("4.5"); a missing or unreadable one counts as 0.
     */
    public static float parseRating(String rating) {
        try {
            // Surrounding spaces are trimmed, so " 4.5 " reads as 4.5; text like "n/a" gives 0.
            return rating == null ? 0f : Float.parseFloat(rating.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * A rating rounded to two decimals for its label, e.g. "4.333" gives 4.33.
     */
    public static double parseTwoDecimals(String rating) {
        return Math.round(parseRating(rating) * 100.0) / 100.0;
    }

    /**
     * Loads an app's logo with rounded corners.
     */
    public static void loadImageRounded(Context context, String url, ImageView view) {
        // RoundedCorners takes its radius in pixels, so 16 px corners look smaller on denser
        // screens.
        Glide.with(context).load(url).placeholder(view.getDrawable()).transform(new RoundedCorners(16)).into(view);
    }

    /**
     * Loads a category's picture.
     */
    public static void loadCategoryImage(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    /**
     * Called by the home screens on resume; there is nothing to refresh here.
     */
    public static void refresh(Context context) {
    }
}
