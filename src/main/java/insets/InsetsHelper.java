package insets;

import android.view.WindowInsetsController;

/**
 * Dark status-bar icons over the screen's light background (API 30 and later).
 */
public final class InsetsHelper {
    private InsetsHelper() {
    }

    public static void apply(WindowInsetsController controller) {
        // The first argument sets the flag and the second is the mask, so only the status-bar
        // appearance changes.
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
