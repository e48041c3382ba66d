package apps.lwnm.loveworld_appstore.appintro;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityInjector;
import app.di.HiltBaseActivity;
import app.profile.DispatchCallback;
import app.profile.FunctionObserverAdapter;

import apps.lwnm.loveworld_appstore.R;
import apps.lwnm.loveworld_appstore.appintro.ui.SplashViewModel;

/**
 * The launcher: shows the splash while SplashViewModel reads the stored user, then DispatchCallback
 * case 7 opens the dashboard, sign-in or the intro a second later.
 */
public final class SplashActivity extends HiltBaseActivity {

    public SplashActivity() {
        // Injection runs when the context becomes available, before onCreate.
        addOnContextAvailableListener(new ActivityInjector(this, 6));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // ViewModelProvider returns the same SplashViewModel after a configuration change.
        SplashViewModel viewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        viewModel.state.observe(this, new FunctionObserverAdapter(new DispatchCallback(7, this), 0));
    }
}
