package app.reviews;

/**
 * Marker the activity component implements; ActivityInjector case 4 casts the developer profile
 * screen's component to it.
 */
public interface DeveloperProfileInjector {
}
