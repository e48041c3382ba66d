/*
 * Builds a table once, when the class loads, that maps each AppStatus ordinal to a fixed case
 * number, so code can branch on a status through a stable int. PENDING maps to 1 and so on through
 * SAVING to 6; the slot of any other constant stays 0.
 */
package app.listing;

import apps.lwnm.loveworld_appstore.db.AppStatus;

public abstract class AppStatusSwitchMap {
    public static final int[] $SwitchMap$apps$lwnm$loveworld_appstore$db$AppStatus;

    static {
        int[] ordinals = new int[AppStatus.values().length];
        // Each entry has its own try block, so if a constant is absent from the AppStatus loaded
        // at run time, only that entry raises NoSuchFieldError and keeps its 0 while the others
        // still fill in.
        try {
            ordinals[AppStatus.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[AppStatus.READY_TO_INSTALL.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[AppStatus.UPDATE_AVAILABLE.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[AppStatus.INSTALLED.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[AppStatus.DOWNLOADING.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[AppStatus.SAVING.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$apps$lwnm$loveworld_appstore$db$AppStatus = ordinals;
    }
}
