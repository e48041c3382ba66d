package apps.lwnm.loveworld_appstore.dashboard

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.IInterface
import apps.lwnm.loveworld_appstore.service.InstallerService
import apps.lwnm.loveworld_appstore.service.SelfInstallerService
import com.google.firebase.FirebaseApp
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager
import java.lang.reflect.Proxy

/**
 * What a device gives the dashboard and Robolectric does not: Firebase started (the manifest's
 * FirebaseInitProvider), a domain verification service (read by the home tab) that knows no state,
 * and the binders of the install services that the dashboard and its tabs bind.
 */
fun provideDeviceServices(app: Application) {
    // initializeApp fails if a default Firebase app already exists, so it runs only when none is
    // registered for this process yet.
    if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
    // The interface is looked up by name because it is not part of the public SDK the tests
    // compile against.
    val domains = Class.forName("android.content.pm.verify.domain.IDomainVerificationManager").asSubclass(IInterface::class.java)
    ShadowServiceManager.addBinderService(Context.DOMAIN_VERIFICATION_SERVICE, domains,
        Proxy.newProxyInstance(domains.classLoader, arrayOf(domains)) { p, m, a -> if (m.name == "equals") p === a[0] else null } as IInterface)
    for (cls in listOf(InstallerService::class.java, SelfInstallerService::class.java)) {
        // A created service instance, so onBind returns the binder the service itself hands out.
        val service = Robolectric.buildService(cls).create().get()
        // bindService with exactly this intent then connects to that binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, cls), ComponentName(app, cls), service.onBind(Intent()))
    }
}

/**
 * FileProvider keeps each authority's roots in a static cache, while Robolectric gives each test a
 * new files folder: a test that hands a downloaded APK to the installer first drops the old roots.
 */
fun forgetFileProviderRoots() {
    // sCache is private, so it is read by reflection.
    val roots = androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").also { it.isAccessible = true }.get(null) as MutableMap<*, *>
    // Cleared while holding the map's own monitor, the lock FileProvider's lookups take.
    synchronized(roots) { roots.clear() }
}

/** Gives [packageName], installed on the device, a launcher activity, which its "open" buttons start. */
fun addLauncher(app: Application, packageName: String): ComponentName {
    // The activity name is "<package>.Main"; only the intent filter below has to match it.
    val launcher = ComponentName(packageName, "$packageName.Main")
    shadowOf(app.packageManager).addActivityIfNotPresent(launcher)
    // The MAIN action with the LAUNCHER category is what a launch-intent lookup for the package
    // matches.
    shadowOf(app.packageManager).addIntentFilterForActivity(launcher,
        android.content.IntentFilter(Intent.ACTION_MAIN).also { it.addCategory(Intent.CATEGORY_LAUNCHER) })
    return launcher
}
