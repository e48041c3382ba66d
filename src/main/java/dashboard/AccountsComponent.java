package dashboard;

/**
 * Marker the activity component implements; the activity casts its component to it in inject().
 */
public interface AccountsComponent {
}
