package apps.lwnm.loveworld_appstore.db;

import a.a_2;

/**
 * The entries are stored by name as TEXT in the App table's status column, so renaming a constant
 * breaks rows already saved.
 */
public enum AppStatus {
    PENDING,
    INSTALLING,
    UPDATE_AVAILABLE,
    INSTALLED,
    DOWNLOADING,
    SAVING,
    READY_TO_INSTALL,
    CANCELLED;

    private static final g5.a_2 entries = a_2.j(values());

    public static g5.a_2 getEntries() {
        return entries;
    }
}
