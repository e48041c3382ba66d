/*
 * Maps each AppStatus ordinal to a small case number: PENDING 1, DOWNLOADING 2, SAVING 3 and
 * READY_TO_INSTALL 4, with any other status left at 0.
 */
package app.updates;

import apps.lwnm.loveworld_appstore.db.AppStatus;

public abstract class AppStatusSwitchMap {
    public static final int[] $SwitchMap$apps$lwnm$loveworld_appstore$db$AppStatus;

    static {
        int[] cases = new int[AppStatus.values().length];
        // Each slot is guarded by catching NoSuchFieldError, so a constant absent from AppStatus
        // at run time leaves its slot at 0 instead of failing the static initializer.
        try {
            cases[AppStatus.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[AppStatus.DOWNLOADING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[AppStatus.SAVING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[AppStatus.READY_TO_INSTALL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$apps$lwnm$loveworld_appstore$db$AppStatus = cases;
    }
}
