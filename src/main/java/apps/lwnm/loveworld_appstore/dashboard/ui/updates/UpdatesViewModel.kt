/*
 * Finds installed apps that have a higher version code in the store's data, for the updates
 * screen. loadUpdates posts a loading state and starts FetchAppUpdates on an IO coroutine.
 * collectUpdates is a suspend routine that works in three passes. First it compares the server
 * list with the installed packages. Then it adds updatable apps from the local Room table that the
 * first pass did not list. Last, it sets each entry's status. state and updateList are LiveData,
 * so postValue is the call that works from the background thread.
 */
package apps.lwnm.loveworld_appstore.dashboard.ui.updates

import catalog.AppDetails
import app.model.UpdatesModel
import repository.AppComponents
import status.ResultStatus
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.updates.FetchAppUpdates

import android.content.Context

import apps.lwnm.loveworld_appstore.api.model.appupdate.Data
import apps.lwnm.loveworld_appstore.db.AppStatus

class UpdatesViewModel(val repository: AppComponents) : ViewModel() {

    /**
     * Holds the screen's status, message and list, always written with postValue rather than
     * setValue.
     */
    @JvmField val state = MutableLiveData<UpdatesModel>()
    @JvmField val updateList = MutableLiveData<List<AppDetails>>()

    /**
     * Posts a loading state, then computes updates off the main thread; the result lands in
     * state, through FetchAppUpdates.
     */
    fun loadUpdates(context: Context) {
        // The loading model carries an empty message and an empty list.
        val loading = UpdatesModel(ResultStatus.LOADING, "", listOf())
        state.postValue(loading)
        viewModelScope.launch(Dispatchers.IO) {
            FetchAppUpdates(this@UpdatesViewModel, context)
        }
    }

    companion object {
        /**
         * The result lists server-pass entries in server order, followed by local-database entries
         * in DAO order. Being suspend, it must be called from a coroutine, as the DAO read is.
         */
        suspend fun collectUpdates(
            model: UpdatesViewModel,
            context: Context,
            serverApps: List<Data>
        ): ArrayList<AppDetails> {
            val updates = ArrayList<AppDetails>()
            val pm = context.packageManager
            // Flag 0 requests no extra package data; the version codes read below are filled in
            // without any flag.
            val packList = pm.getInstalledPackages(0)
                val localApps = model.repository.databaseHolder.appDao.getAll()

                // Each server app is matched by a linear scan of the installed packages, so the
                // cost grows with server count times installed count.
                for (appServerIndex in serverApps.indices) {
                    val selectedApp = serverApps[appServerIndex]
                    // indexUpdate only records whether the package was found, for the log below.
                    // isUpdatable stays false for apps that are not installed, so those never
                    // become updates.
                    var indexUpdate = false
                    var isUpdatable = false
                    for (k in packList.indices) {
                        val selectedPackage = packList[k]
                        if (selectedApp.getPackage_name() == selectedPackage.packageName) {
                            // longVersionCode exists only from API 28, where it also includes
                            // versionCodeMajor; older devices fall back to the int versionCode.
                            val installedVersionCode = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                                selectedPackage.longVersionCode
                            } else {
                                selectedPackage.versionCode.toLong()
                            }
                            // The comparison is strictly greater: server 13 against installed 12
                            // is updatable, while 12 against 12 is not.
                            isUpdatable = selectedApp.getVersionCode() > installedVersionCode
                            android.util.Log.d("UpdatesDebug", "${selectedApp.getPackage_name()}: server vc=${selectedApp.getVersionCode()}, installed vc=${installedVersionCode}, updatable=${isUpdatable}")
                            indexUpdate = true
                            // Installed package names are unique, so the first match is the only
                            // one.
                            break
                        }
                    }
                    if (!indexUpdate) {
                        android.util.Log.d("UpdatesDebug", "${selectedApp.getPackage_name()}: returned by server but NOT found in installed packages (skipped)")
                    }
                    if (isUpdatable) {
                        updates.add(
                            AppDetails(
                                name = selectedApp.getName(),
                                appId = selectedApp.getAppId(),
                                userId = selectedApp.getUserId(),
                                description = selectedApp.getDescription(),
                                categoryName = selectedApp.getCategory_name(),
                                categoryId = selectedApp.getCategory_id(),
                                packageName = selectedApp.getPackage_name(),
                                versionName = selectedApp.getApp_version(),
                                url = selectedApp.getApp(),
                                logo = selectedApp.getLogo(),
                                rating = selectedApp.getRating(),
                                promoImages = selectedApp.getPromo_images(),
                                size = selectedApp.getSize(),
                                versionCode = selectedApp.getVersionCode(),
                                null,
                                null,
                                dateUploaded = selectedApp.getDate_updated(),
                                reasonForUpdate = selectedApp.getReason_for_update()
                            )
                        )
                    }
                }

                val listPack = mutableListOf<String>()
                updates.forEach { listPack.add(it.packageName) }
                // Packages already listed by the server pass; the local pass skips them so no app
                // appears twice.
                val seenPkgs = listPack.toMutableSet()

                // Apps known to the local database that the server list did not report as updatable
                localApps.forEach { localApp ->
                    if (!seenPkgs.contains(localApp.packageId)) {
                        // Database rows for apps that are not installed are ignored.
                        val installed = packList.firstOrNull { it.packageName == localApp.packageId }
                        if (installed != null) {
                            val installedVersionCode = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                                installed.longVersionCode
                            } else {
                                installed.versionCode.toLong()
                            }
                            // The Int version code is widened to Long for the comparison, for
                            // example row 7 against installed 5 adds an update.
                            if (localApp.versionCode > installedVersionCode) {
                                android.util.Log.d("UpdatesDebug", "${localApp.packageId}: local-DB update, server vc=${localApp.versionCode}, installed vc=${installedVersionCode}")
                                updates.add(
                                    AppDetails(
                                        name = localApp.title,
                                        appId = localApp.appId,
                                        userId = "",
                                        description = "",
                                        categoryName = localApp.category,
                                        categoryId = 0,
                                        packageName = localApp.packageId,
                                        versionName = localApp.version,
                                        url = localApp.url,
                                        logo = localApp.logo,
                                        rating = localApp.rating,
                                        promoImages = null,
                                        size = localApp.size,
                                        versionCode = localApp.versionCode,
                                        null,
                                        null,
                                        dateUploaded = "",
                                        reasonForUpdate = ""
                                    )
                                )
                                // The package column has no unique index, so a second row with the
                                // same package would otherwise add a duplicate entry.
                                seenPkgs.add(localApp.packageId)
                            }
                        }
                    }
                }

                // Any entry still without a status becomes UPDATE_AVAILABLE. A database row marked
                // READY_TO_INSTALL then overrides that status; only the first row for the package
                // is checked.
                for (index in updates.indices) {
                    val selected = updates[index]
                    if (selected.status == null) {
                        selected.status = AppStatus.UPDATE_AVAILABLE
                    }
                    localApps.firstOrNull { it.packageId == selected.packageName }?.let {
                        if (it.currentStatus == AppStatus.READY_TO_INSTALL) {
                            selected.status = AppStatus.READY_TO_INSTALL
                        }
                    }
                }
            return updates
        }
    }
}
