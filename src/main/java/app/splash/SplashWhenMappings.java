package app.splash;

import app.launch.StartDestination;

/**
 * Switch map of the splash routing: 1 opens the dashboard, 2 opens sign-in, 0 the intro.
 */
public final class SplashWhenMappings {
    public static final int[] $SwitchMap$app$launch$StartDestination;

    static {
        // Sized by the enum's values; any constant not listed keeps 0, which routes to the intro.
        int[] map = new int[StartDestination.values().length];
        map[StartDestination.DASHBOARD.ordinal()] = 1;
        map[StartDestination.LOGIN.ordinal()] = 2;
        $SwitchMap$app$launch$StartDestination = map;
    }
}
