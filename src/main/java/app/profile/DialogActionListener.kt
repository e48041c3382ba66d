package app.profile

import android.content.DialogInterface
import android.content.Intent
import android.provider.MediaStore
import android.view.ViewGroup
import apps.lwnm.loveworld_appstore.R
import apps.lwnm.loveworld_appstore.api.model.appinfo.AppInfo
import apps.lwnm.loveworld_appstore.dashboard.ui.DashboardActivity
import apps.lwnm.loveworld_appstore.dashboard.ui.profile.EditProfileActivity
import apps.lwnm.loveworld_appstore.service.SelfInstallerService
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Shared dialog click handler. Kind 0 handles the edit-profile photo options;
 * any other kind shows the install progress dialog and starts the self-installer.
 */
class DialogActionListener(
    val payload: Any,
    val kind: Int,
    val extra: Any,
) : DialogInterface.OnClickListener {
    /**
     * Both arms trust the caller to pair kind with matching payload and extra types; a mismatch
     * throws ClassCastException when clicked.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val optionsList = payload as Array<String>
                val context = extra as EditProfileActivity

                // Dispatch is by label text, so a renamed option silently does nothing here.
                when (optionsList[which]) {
                    "Cancel" -> { dialog.dismiss() }
                    "Take Photo" -> { context.cameraLauncher.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE)) }
                    "Choose from Gallery" -> { context.galleryLauncher.launch("image/*") }
                }
            }
            else -> {
                val activity = payload as DashboardActivity
                val appInfo = extra as AppInfo
                // The old dialog held in progressDialog is replaced without being dismissed.
                activity.progressDialog = MaterialAlertDialogBuilder(activity,
                    R.style.AlertDialogTheme
                ).create()
                // The dialog view is reused, so detach it from any previous dialog first.
                activity.dialogView.parent?.let { (it as ViewGroup).removeView(activity.dialogView) }
                activity.progressDialog.setView(activity.dialogView)
                // Not cancelable, so the progress dialog stays until code dismisses it.
                activity.progressDialog.setCancelable(false)
                activity.progressDialog.show()
                // The service receives only the download location under the "Url" key.
                Intent(activity, SelfInstallerService::class.java).also {
                    it.putExtra("Url", appInfo.url)
                    activity.startService(it)
                }
            }
        }
    }
}
