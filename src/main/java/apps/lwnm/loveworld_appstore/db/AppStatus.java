/*
 * Enumerates the states of an app's install and update cycle; getEntries returns one list that is
 * built once from values().
 */
package apps.lwnm.loveworld_appstore.db;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AppStatus {
    PENDING,
    INSTALLING,
    UPDATE_AVAILABLE,
    INSTALLED,
    DOWNLOADING,
    SAVING,
    READY_TO_INSTALL,
    CANCELLED,
    FAILED;

    private static final EnumEntries<AppStatus> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AppStatus> getEntries() {
        return entries;
    }
}
