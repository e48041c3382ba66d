/*
 * Fetches an app's rating breakdown for the logged-in user and posts it to reviewDetailState as a
 * ReviewDetails holding the total count for each star level. Success needs an HTTP success, a
 * non-null body and a true status flag. A false status or HTTP error posts ERROR with the server's
 * message or error body, and a thrown exception posts the generic error string.
 */
package app.reviews

import apps.lwnm.loveworld_appstore.R
import apps.lwnm.loveworld_appstore.api.model.reviewdetails.ReviewDetailModel
import apps.lwnm.loveworld_appstore.api.model.reviewdetails.ReviewDetailResponse
import apps.lwnm.loveworld_appstore.api.model.reviewdetails.ReviewDetails
import apps.lwnm.loveworld_appstore.appdetail.ui.AppReviewsViewModel
import android.content.Context
import status.ResultStatus

internal suspend fun AppReviewsViewModel.loadReviewDetails(appId: String, context: Context) {
    try {
        // If the user has no access token, no request is made and no state is posted.
        repository.getLoggedInUser()
            .accessToken?.let { token ->
                val response = repository.getApiClient().getReviewDetails(
                    token,
                    appId
                )
                if (response.isSuccessful) {
                    val body: ReviewDetailResponse? = response.body()
                    if (body != null && body.status) {
                        val data = body.data
                        // A successful response without data posts nothing, leaving
                        // reviewDetailState unchanged.
                        if (data != null) {
                            // The totals are passed by position from five stars down to one, so
                            // their order must match the parameter order of ReviewDetails.
                            val reviewDetails =
                                ReviewDetails(data.rating_5_total, data.rating_4_total, data.rating_3_total, data.rating_2_total, data.rating_1_total)
                            reviewDetailState.postValue(
                                ReviewDetailModel(
                                    ResultStatus.SUCCESS,
                                    "",
                                    reviewDetails
                                )
                            )
                        }
                    } else {
                        reviewDetailState.postValue(
                            ReviewDetailModel(
                                ResultStatus.ERROR,
                                body?.message,
                                null
                            )
                        )
                    }
                } else {
                    // When errorBody is null, the posted message is null.
                    reviewDetailState.postValue(
                        ReviewDetailModel(
                            ResultStatus.ERROR,
                            response.errorBody()?.string(),
                            null
                        )
                    )
                }
            }

    } catch (ex: Exception) {
        reviewDetailState.postValue(
            ReviewDetailModel(
                ResultStatus.ERROR, context.getString(R.string.generic_error), null
            )
        )
    }
}
