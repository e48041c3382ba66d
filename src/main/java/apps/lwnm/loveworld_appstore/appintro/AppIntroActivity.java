package apps.lwnm.loveworld_appstore.appintro;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.snackbar.Snackbar;

import java.util.Collections;

import activityresults.ActivityResultHandler;

import app.binding.AppIntroBinding;
import app.di.HiltBaseActivity;
import app.login.CallbackManagerFactory;
import app.profile.DispatchCallback;
import app.profile.FunctionObserverAdapter;
import app.ui.ListenerDelegate;
import app.ui.listeners.ItemClickListener;

import apps.lwnm.loveworld_appstore.R;
import apps.lwnm.loveworld_appstore.auth.ui.login.LoginViewModel;

import auth.CallbackManager;

import kingschat.sdk.LoginManager;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import support.UiTaskRunner;

/**
 * The intro shown on a first run: pages that advance by themselves, and sign-in with KingsChat,
 * through the KingsChat app (its SDK) when installed, or else on the KingsChat website.
 */
public final class AppIntroActivity extends HiltBaseActivity {

    /** How long each page stays before the next one. */
    public static final long PAGE_MILLIS = 4000L;

    public AppIntroBinding binding;

    /** Signs in with the code of the KingsChat app or the result of the web page. */
    public final ViewModelLazy loginViewModel;

    /** The SDK's callback manager, which takes the KingsChat app's answer. */
    public final Lazy oauthLauncher;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public AppIntroActivity() {
        // The activity's own store, factory and extras are used, so the view model lives as long
        // as the activity's store.
        loginViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LoginViewModel.class),
                this::getViewModelStore, this::getDefaultViewModelProviderFactory, this::getDefaultViewModelCreationExtras);
        // Created on first use, once per activity, and shared by signIn and onActivityResult.
        oauthLauncher = kotlin.LazyKt.lazy(CallbackManagerFactory.INSTANCE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppIntroBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.pagerView.setAdapter(new IntroPagesAdapter());
        binding.loginButton.setOnClickListener(view -> signIn());
        ((LoginViewModel) loginViewModel.getValue()).state.observe(this,
                new FunctionObserverAdapter(new DispatchCallback(6, this), 6));
        // The bar and the timer both start at page 0 with the same PAGE_MILLIS, so they run in
        // step.
        animateProgress(binding.progressView);
        startAutoAdvance(0);
    }

    /** Runs the page timer bar from empty to full over one page. */
    public static void animateProgress(ProgressBar progressBar) {
        // "progress" is animated through ProgressBar's setProgress, e.g. a max of 100 runs 0 to
        // 100 over 4 seconds.
        ObjectAnimator.ofInt(progressBar, "progress", 0, progressBar.getMax()).setDuration(PAGE_MILLIS).start();
    }

    /** Moves on from the given page after PAGE_MILLIS, unless it is the last one. */
    public final void startAutoAdvance(int page) {
        // Clears any pending advance, so each call replaces the timer instead of adding a second
        // one.
        handler.removeCallbacksAndMessages(null);
        // With three pages, pages 0 and 1 schedule a move; page 2 is last, so the timer stops
        // there.
        if (page + 1 < IntroPagesAdapter.PAGES.length) {
            handler.postDelayed(new UiTaskRunner(this, page, 1), PAGE_MILLIS);
        }
    }

    /** The KingsChat app's SDK when installed; otherwise the offer of the web sign-in. */
    public final void signIn() {
        try {
            // getPackageInfo throws NameNotFoundException when the KingsChat app is absent; that
            // is the only install check here.
            getPackageManager().getPackageInfo(getString(R.string.kc_package_name), 0);
        } catch (PackageManager.NameNotFoundException notInstalled) {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_kingschat_web);
            dialog.findViewById(R.id.continue_button).setOnClickListener(new ItemClickListener(dialog, 6, this));
            dialog.show();
            return;
        }
        LoginManager.logIn(this, Collections.singletonList("user"));
        // The instance is created under the class lock and only when absent, so every caller gets
        // the same LoginManager.
        synchronized (LoginManager.class) {
            if (LoginManager.instance == null) {
                LoginManager.instance = new LoginManager(0);
            }
        }
        ((CallbackManager) oauthLauncher.getValue()).callbacks.append(LoginManager.REQUEST_CODE,
                new LoginManager.Callback(LoginManager.instance, new ListenerDelegate(0, this)));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 5011 is the KingsChat web sign-in; other results go to the SDK's callback manager.
        if (requestCode != 5011) {
            // A result the callback manager does not claim goes on to the default handling.
            if (!((ActivityResultHandler) oauthLauncher.getValue()).handle(requestCode, resultCode, data)) {
                super.onActivityResult(requestCode, resultCode, data);
            }
            return;
        }
        String json = data != null ? data.getStringExtra("extra_result_json") : null;
        // RESULT_OK without JSON and a cancel each show their own message; any other result code
        // is ignored.
        if (resultCode == RESULT_OK && json != null && !json.isEmpty()) {
            ((LoginViewModel) loginViewModel.getValue()).handleLoginResult(this, json);
        } else if (resultCode == RESULT_OK) {
            Snackbar.make(binding.root, "KingsChat login data not found", Snackbar.LENGTH_LONG).show();
        } else if (resultCode == RESULT_CANCELED) {
            String error = data != null ? data.getStringExtra("extra_error") : null;
            Snackbar.make(binding.root, error != null ? error : "KingsChat login canceled", Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onDestroy() {
        // Pending page advances are removed so none runs after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
