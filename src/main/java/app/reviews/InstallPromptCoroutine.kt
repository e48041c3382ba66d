/*
 * After a 1.5-second pause, offers to install the app shown on the details screen. This happens
 * only when the package name saved under "package" in install_prefs equals the current app's
 * package name and the package is not installed yet. The action button is refreshed first in every
 * matching case. The dialog cannot be dismissed without choosing Install or Cancel.
 */
package app.reviews

import android.app.AlertDialog
import android.content.Context
import apps.lwnm.loveworld_appstore.appdetail.ui.AppDetailsActivity
import kotlinx.coroutines.delay
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

suspend fun installPrompt(activity: AppDetailsActivity) {
    delay(1500)

    val current = activity.currentApp ?: return
    current.packageName ?: return

    val prefs = activity.getSharedPreferences("install_prefs", Context.MODE_PRIVATE)
    val installedPackage = prefs.getString("package", "")
    if (installedPackage != current.packageName) return

    activity.updateActionButton()

    try {
        // getPackageInfo throws when the package is not installed, so the dialog appears only in
        // that case; an installed package returns quietly here.
        activity.packageManager.getPackageInfo(current.packageName!!, 0)
    } catch (e: Exception) {
        AlertDialog.Builder(activity)
            .setTitle("Install App")
            .setMessage("Download completed. Do you want to install the app now?")
            .setCancelable(false)
            .setPositiveButton("Install", AppDetailsDialogClickListener(activity, 0))
            .setNegativeButton("Cancel", AppDetailsDialogClickListener(activity, 1))
            .show()
    }
}

/** Starts [installPrompt] in the screen's lifecycle scope (from AppDetailsActivity.onCreate). */
fun launchInstallPrompt(activity: AppDetailsActivity) = activity.lifecycleScope.launch { installPrompt(activity) }
