package apps.lwnm.loveworld_appstore.appintro.ui;

import repository.AppComponents;

import splash.InitializeSplash;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * View model of the splash screen.
 *
 * <p>On construction it launches {@link InitializeSplash} in the view model's scope.</p>
 */
public final class SplashViewModel extends ViewModel {

    public final AppComponents repository;

    /** Splash state for observers. */
    public final MutableLiveData state = new MutableLiveData();

    public SplashViewModel(AppComponents repository) {
        this.repository = repository;
        // The view model's scope is used, so the splash task is cancelled when the view model is
        // cleared; launched once per view model instance.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitializeSplash(this, null));
    }
}
