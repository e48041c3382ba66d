/*
 * Asks the API to mark one review as helpful using the stored user's access token and posts the
 * result to the view model's submitState as a CommonModel. Success carries the server's message. A
 * rejected body, an unsuccessful HTTP response or any thrown exception becomes an ERROR model.
 */
package app.reviews

import android.content.Context
import status.ResultStatus
import apps.lwnm.loveworld_appstore.R
import apps.lwnm.loveworld_appstore.appdetail.model.reviewdetails.CommonModel
import apps.lwnm.loveworld_appstore.appdetail.ui.AppReviewsViewModel

class HelpfulReviewLoader(
    private val viewModel: AppReviewsViewModel,
    private val reviewId: String,
    private val context: Context
) {
    suspend fun load() {
        val repository = viewModel.repository
        val submitState = viewModel.submitState
        return try {
            val user = repository.databaseHolder.userDao.getUser()
            val bearerToken = user.accessToken
            // Without a token the method returns early and nothing is posted to submitState.
            if (bearerToken == null) {
                return
            }
            val response = repository.apiHolder.apiServiceHolder.apiService.markReviewHelpful(
                bearerToken,
                reviewId,
            )
            if (response.raw().isSuccessful) {
                val body = response.body()
                // A successful HTTP response still counts as an error unless the body parsed and
                // its status flag is true.
                if (body != null && body.status) {
                    submitState.postValue(
                        CommonModel(
                            ResultStatus.SUCCESS,
                            body.message.toString()
                        )
                    )
                } else {
                    // body?.message.toString() yields the text "null" when the body or its message
                    // is missing.
                    submitState.postValue(
                        CommonModel(
                            ResultStatus.ERROR,
                            body?.message.toString()
                        )
                    )
                }
            } else {
                val errorBody = response.errorBody()
                // Posts the error body's text, or "null" when there is none.
                submitState.postValue(
                    CommonModel(
                        ResultStatus.ERROR,
                        errorBody?.string().toString()
                    )
                )
            }
        } catch (e: Exception) {
            submitState.postValue(
                CommonModel(ResultStatus.ERROR, context.getString(R.string.network_error))
            )
        }
    }
}
