/*
 * Decides whether the app shown in AppDetailViewModel is installed or outdated on this device,
 * saves that status and then posts the SUCCESS detail model. It takes the first installed package
 * whose name equals details.package_name and compares version codes. It then writes an App row
 * through insertApp and copies the status onto details.
 */
package app.reviews

import android.content.Context
import android.os.Build
import status.ResultStatus
import apps.lwnm.loveworld_appstore.appdetail.model.AppDetailModel
import apps.lwnm.loveworld_appstore.appdetail.ui.AppDetailViewModel
import apps.lwnm.loveworld_appstore.db.AppStatus
import apps.lwnm.loveworld_appstore.db.entity.App

class InstallStatusChecker(
    private val viewModel: AppDetailViewModel,
    private val context: Context
) {
    suspend fun check() {
        val repository = viewModel.repository
        val installed = repository.databaseHolder.appDao.getAll()
        val pm = context.packageManager
        val packages = pm.getInstalledPackages(0)
        for (pkg in packages) {
            val details = viewModel.details
            if (details != null && pkg.packageName == details.package_name) {
                val status = when {
                    // Android P and later expose the long version code, and older releases fall
                    // back to the int one widened to Long. For example, an installed 12 against a
                    // listed 15 gives UPDATE_AVAILABLE, while 15 or higher gives INSTALLED.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ->
                        if (pkg.longVersionCode >= details.versionCode) AppStatus.INSTALLED
                        else AppStatus.UPDATE_AVAILABLE
                    else ->
                        if (pkg.versionCode.toLong() >= details.versionCode) AppStatus.INSTALLED
                        else AppStatus.UPDATE_AVAILABLE
                }
                val appEntity = App(
                    details.unique_id, details.package_name, details.name,
                    details.category_name, details.logo, details.size,
                    details.rating, details.app, details.app_version,
                    details.versionCode, status, false,
                )
                repository.databaseHolder.insertApp(appEntity)
                viewModel.details?.status = status
                break
            }
        }
        // Posted whether or not a package matched. With no match, details keep their earlier
        // status.
        viewModel.detailState.postValue(
            AppDetailModel(ResultStatus.SUCCESS, "", viewModel.details)
        )
    }
}
