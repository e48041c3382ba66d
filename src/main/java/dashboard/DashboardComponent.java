package dashboard;

/**
 * Marker the activity component implements; DashboardActivity casts its component to it in
 * inject().
 */
public interface DashboardComponent {
}
