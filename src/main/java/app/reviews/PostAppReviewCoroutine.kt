/*
 * Submits a rating, title and comment for the app identified by uniqueId with the stored access
 * token. It then posts SUCCESS or ERROR, together with the server's message, to detailState.
 */
package app.reviews

import android.content.Context
import status.ResultStatus
import apps.lwnm.loveworld_appstore.R
import apps.lwnm.loveworld_appstore.appdetail.model.AppDetailModel
import apps.lwnm.loveworld_appstore.appdetail.ui.AppDetailViewModel

suspend fun postAppReview(viewModel: AppDetailViewModel, uniqueId: String, rating: Float, title: String, comment: String, context: Context) {
    val repo = viewModel.repository
    val detailState = viewModel.detailState

    try {
        val user = repo.databaseHolder.userDao.getUser()
        val accessToken = user.accessToken

        // Without a token it returns silently and posts nothing, unlike fetchAppDetails, which
        // posts SESSION_EXPIRED.
        if (accessToken == null) return

        val response = repo.apiHolder.apiServiceHolder.apiService.submitReview(
            accessToken, uniqueId, rating, title, comment
        ).body()
        // A null body yields ERROR with a null message, because the comparison with true fails
        // when status is null.
        detailState.postValue(AppDetailModel(if (response?.status == true) ResultStatus.SUCCESS else ResultStatus.ERROR, response?.message, null))

    } catch (e: Exception) {
        detailState.postValue(
            AppDetailModel(
                ResultStatus.ERROR,
                context.getString(R.string.something_went_wrong),
                null
            )
        )
    }
}
