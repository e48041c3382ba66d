/*
 * Builds a table indexed by AppStatus ordinal that gives each listed status a case number from 1
 * to 6 for use in a switch; any constant not listed keeps the default value 0.
 */
package app.listing;

import apps.lwnm.loveworld_appstore.db.AppStatus;

public abstract class AppStatusMap {
    public static final int[] $SwitchMap$apps$lwnm$loveworld_appstore$db$AppStatus;

    static {
        int[] ordinals = new int[AppStatus.values().length];
        // Each assignment has its own try so that a constant missing from AppStatus at runtime
        // (NoSuchFieldError) leaves only its own slot at 0.
        try {
            ordinals[AppStatus.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AppStatus.READY_TO_INSTALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AppStatus.INSTALLED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AppStatus.UPDATE_AVAILABLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AppStatus.DOWNLOADING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AppStatus.SAVING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$apps$lwnm$loveworld_appstore$db$AppStatus = ordinals;
    }
}
