package detail;

/**
 * Marker the activity component implements; AppReviewsActivity casts its component to it in
 * inject().
 */
public interface ReviewsActivityInjector {
}
