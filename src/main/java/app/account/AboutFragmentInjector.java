package app.account;

/**
 * Marker the fragment component implements; AboutFragment casts its component to it when attached.
 */
public interface AboutFragmentInjector {
}
