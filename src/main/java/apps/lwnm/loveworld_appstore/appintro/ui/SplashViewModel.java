package apps.lwnm.loveworld_appstore.appintro.ui;

import repository.AppComponents;

import splash.InitializeSplash;

import m0.H_2;
import m0.M_2;
import m0.y_2;

import x5.w_2;

/**
 * View model of the splash screen.
 *
 * <p>On construction it launches {@link InitializeSplash} in the view model's scope.</p>
 */
public final class SplashViewModel extends M_2 {

    public final AppComponents repository;

    /** Splash state for observers. */
    public final y_2 state = new y_2();

    public SplashViewModel(AppComponents repository) {
        this.repository = repository;
        // The view model's scope is used, so the splash task is cancelled when the view model is
        // cleared; launched once per view model instance.
        w_2.k(H_2.f(this), null, new InitializeSplash(this, null), 3);
    }
}
