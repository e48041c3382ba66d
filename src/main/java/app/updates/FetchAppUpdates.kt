/*
 * Loads the stored user's access token, requests app updates from the API, filters the returned
 * list against local versions through UpdatesViewModel.collectUpdates, and posts an UpdatesModel
 * to the view model's state. A successful response with status true posts SUCCESS and the filtered
 * list; every other outcome posts ERROR with an empty list.
 */
package app.updates

import android.content.Context
import android.util.Log
import app.model.UpdatesModel
import status.ResultStatus
import apps.lwnm.loveworld_appstore.R
import apps.lwnm.loveworld_appstore.dashboard.ui.updates.UpdatesViewModel

internal suspend fun FetchAppUpdates(viewModel: UpdatesViewModel, context: Context) {
    val repository = viewModel.repository
    val apkRepository = viewModel.state

    var model: UpdatesModel
    try {
        val user = repository.databaseHolder.userDao.getUser()
        val token = user.accessToken
        // With a null token nothing is posted, so observers keep whatever state they last
        // received.
        if (token != null) {
            val result = repository.apiHolder.apiServiceHolder.apiService.getAppUpdates(token)

            if (result.isSuccessful) {
                val data = result.body()
                // A 2xx reply can still fail here when the body is null or its status flag is
                // false; the body's message, possibly null, becomes the error text.
                if (data != null && data.status) {
                    val updates = data.data

                    Log.d(
                        "UpdatesDebug",
                        "Server /v2/apps/updates returned ${updates.size} app(s): ${updates.joinToString { "${it.package_name}(v${it.app_version})" }}"
                    )

                    val filteredUpdates = UpdatesViewModel.collectUpdates(viewModel, context, updates)

                    Log.d(
                        "UpdatesDebug",
                        "After local version comparison, ${filteredUpdates.size} app(s) qualify as updatable"
                    )

                    model =
                        UpdatesModel(ResultStatus.SUCCESS, "", filteredUpdates)
                } else {
                    model = UpdatesModel(
                        ResultStatus.ERROR,
                        result.body()?.message,
                        emptyList()
                    )
                }
            } else {
                // For non-2xx replies the raw error body text is passed through as the message.
                val errorText = result.errorBody()?.string()
                model = UpdatesModel(ResultStatus.ERROR, errorText, emptyList())
            }
            model.let { apkRepository.postValue(it) }
        }
    } catch (ex: Exception) {
        // Failures from the DAO, the network call or collectUpdates all end here and post a
        // localized generic message, not the exception text.
        UpdatesModel(ResultStatus.ERROR, context.getString(R.string.msg_something_went_wrong), emptyList())
            .let { apkRepository.postValue(it) }
    }
}
