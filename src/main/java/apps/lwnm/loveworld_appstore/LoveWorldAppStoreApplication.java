package apps.lwnm.loveworld_appstore;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import app.di.AppComponent;
import base.AppComponentImpl;
import base.AppDependencies;

import channels.ChannelFactory;

import com.bumptech.glide.BotSettings;

import components.ComponentHolder;

import factories.IndexedFactory;

import hooks.ApplicationHooks;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import lang.Checks;

import managers.ComponentManager;

import ui.NightModeDelegate;
import ui.NightModeDelegateImpl;

public final class LoveWorldAppStoreApplication extends Application implements ApplicationHooks, ComponentHolder {

    public AppDependencies component;
    public final ComponentManager componentSupplier = new ComponentManager(new IndexedFactory(27, this));
    public boolean injected = false;

    public final void inject() {
        if (!injected) {
            injected = true;
            AppComponentImpl appComponent = (AppComponentImpl) (AppComponent) componentSupplier.generatedComponent();
            component = new AppDependencies(appComponent.provideDependencies());
        }
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentSupplier.generatedComponent();
    }

    @Override
    public final void onCreate() {
        inject();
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
        if (NightModeDelegate.defaultNightMode != 1) {
            NightModeDelegate.defaultNightMode = 1;
            synchronized (NightModeDelegate.delegatesLock) {
                Iterator it = NightModeDelegate.activeDelegates.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    NightModeDelegate delegate = (NightModeDelegate) ((WeakReference) it.next()).get();
                    if (delegate != null) {
                        ((NightModeDelegateImpl) delegate).applyNightMode(true, true);
                    }
                }
            }
        }
        Context applicationContext = getApplicationContext();
        Checks.checkExpression("getApplicationContext(...)", applicationContext);
        try {
            BotSettings.botId = applicationContext.getPackageManager().getApplicationInfo(applicationContext.getPackageName(), 128).metaData
                    .getString(applicationContext.getString(R.string.botId));
        } catch (PackageManager.NameNotFoundException e) {
            throw sneakyThrow(e);
        }
        String string = applicationContext.getString(R.string.kc_package_name);
        Checks.checkResult("context.getString(R.string.kc_package_name)", string);
        BotSettings.kcPackageName = string;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
