package app.account;

/**
 * Marker the fragment component implements; SettingsFragment casts its component to it when
 * attached.
 */
public interface SettingsFragmentInjector {
}
