package app.di;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import apps.lwnm.loveworld_appstore.LoveWorldAppStoreApplication;

/**
 * The base of the app's activities, in the place of Hilt's generated Hilt_X classes: the subclass
 * registers an ActivityInjector in its constructor, which calls inject() when the context is
 * available; generatedComponent() gives the activity component, and the default view model
 * factory builds the view models from AppComponent.
 */
public abstract class HiltBaseActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * volatile so the double-checked creation below publishes a fully built component to other
     * threads.
     */
    private volatile ActivityComponentImpl activityComponent;

    /**
     * Called once the context is available; subclasses cast generatedComponent() to their marker.
     */
    public void inject() {
    }

    public final AppComponent appComponent() {
        return (AppComponent) ((LoveWorldAppStoreApplication) getApplication()).generatedComponent();
    }

    public final Object generatedComponent() {
        // Built once on the first call, under the activity's lock, then reused; later calls take
        // no lock.
        if (this.activityComponent == null) {
            synchronized (this) {
                if (this.activityComponent == null) {
                    this.activityComponent = new ActivityComponentImpl(appComponent());
                }
            }
        }
        return this.activityComponent;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The same factory as BaseFragment's, so activities and fragments make view models the
        // same way.
        return new ViewModelFactory(appComponent());
    }
}
