/*
 * Sets up the application process. It builds the dependency component once and wraps that
 * component's repository in a WorkerFactory, which getWorkManagerConfiguration then gives to
 * WorkManager. It also registers the default notification channel on API 26 and up, forces light
 * mode, and copies a manifest meta-data value and a string resource into static BotSettings
 * fields. Because inject runs first in onCreate, the factory and component exist before the rest
 * of startup reads them.
 */
package apps.lwnm.loveworld_appstore;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import app.di.AppComponent;
import app.di.WorkerFactory;

import channels.ChannelFactory;

import com.bumptech.glide.BotSettings;

import androidx.work.Configuration;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;


import kotlin.jvm.internal.Intrinsics;


import androidx.appcompat.app.AppCompatDelegate;

public final class LoveWorldAppStoreApplication extends Application implements Configuration.Provider, dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Set by inject; stays null until onCreate has run, and WorkManager's configuration carries
     * this value.
     */
    public WorkerFactory component;
    /**
     * DoubleCheck builds the AppComponent on the first get and returns that same instance
     * afterwards, so inject and generatedComponent share one component.
     */
    public final Provider<AppComponent> componentSupplier = DoubleCheck.provider(() -> new AppComponent(new ApplicationContextModule(this)));
    public boolean injected = false;

    /**
     * The flag stops a second WorkerFactory from being built. The framework's super.onCreate is
     * called from here on every call, not from onCreate itself.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            AppComponent appComponent = componentSupplier.get();
            component = new WorkerFactory(appComponent.createRepository());
        }
        super.onCreate();
    }

    public final Object generatedComponent() {
        return componentSupplier.get();
    }

    @Override
    public final void onCreate() {
        inject();
        // Channels exist only from API 26. The manager is null-checked before the channel is
        // registered with it.
        if (Build.VERSION.SDK_INT >= 26) {
            ChannelFactory.prepare();
            NotificationChannel channel = ChannelFactory.defaultChannel();
            ChannelFactory.configure(channel);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        // Force light mode and apply it to every active delegate.
        if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_NO) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        try {
            // The meta-data key is itself read from a string resource, and its value in this app's
            // manifest meta-data becomes the bot id.
            BotSettings.botId = applicationContext.getPackageManager().getApplicationInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA).metaData
                    .getString(applicationContext.getString(R.string.botId));
        } catch (PackageManager.NameNotFoundException e) {
            // getApplicationInfo is asked for this app's own package; if it still throws, the
            // checked exception escapes as is through sneakyThrow.
            throw sneakyThrow(e);
        }
        // The resource value is copied into a static field, so later readers see it only after
        // onCreate has run.
        String kcPackageName = applicationContext.getString(R.string.kc_package_name);
        Intrinsics.checkNotNullExpressionValue(kcPackageName, "context.getString(R.string.kc_package_name)");
        BotSettings.kcPackageName = kcPackageName;
    }

    /**
     * WorkManager builds its workers through the app's WorkerFactory, which hands them the
     * repository.
     */
    @Override
    public final Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setWorkerFactory(component).build();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw sneakyThrow(e), so the
        // compiler sees the branch end. T is inferred as RuntimeException, and the erased cast
        // never checks the real type.
        throw (T) thrown;
    }
}
