/*
 * Loads the next page of an app's reviews for the logged-in user, starting from the view model's
 * current page number, and appends the results to its shared reviews list. On success it posts the
 * accumulated list with a flag saying whether more pages exist, then moves page forward for the
 * next call; each failure path posts an ERROR model instead.
 */
package app.reviews

import android.content.Context
import apps.lwnm.loveworld_appstore.R
import apps.lwnm.loveworld_appstore.api.model.appreview.AppReviewsResponse
import apps.lwnm.loveworld_appstore.appdetail.model.AppReviewsModel
import apps.lwnm.loveworld_appstore.appdetail.ui.AppReviewsViewModel
import status.ResultStatus

internal suspend fun AppReviewsViewModel.loadAppReviewsPage(appId: String, rate: String, context: Context) {
    try {
        val loggedInUser = repository.getLoggedInUser()
        // With no access token the block is skipped and no state is posted, so observers keep
        // their previous value.
        loggedInUser.accessToken?.let { token ->
            val response = repository.getApiClient().getAppReviews(
                token,
                appId,
                page,
                rate
            )
            if (response.isSuccessful) {
                val reviewsBody: AppReviewsResponse? = response.body()
                if (reviewsBody != null && reviewsBody.status) {
                    // If data is null, both sides are null and compare equal, so a missing payload
                    // counts as the last page and hasMore is false.
                    val isLastPage = reviewsBody.data?.current_page == reviewsBody.data?.last_page
                    reviews.addAll(toReviewList(reviewsBody.data))
                    reviewsState.postValue(
                        AppReviewsModel(
                            ResultStatus.SUCCESS,
                            "",
                            reviews,
                            !isLastPage
                        )
                    )
                    if (!isLastPage) {
                        // Only reached when data is non-null; current_page 2 of last_page 5 sets
                        // page to 3, while on the last page, page keeps its value.
                        page = reviewsBody.data!!.current_page + 1
                    }
                } else {
                    reviewsState.postValue(
                        AppReviewsModel(
                            ResultStatus.ERROR, message = reviewsBody?.message, null, false
                        )
                    )
                }
            } else {
                reviewsState.postValue(
                    AppReviewsModel(
                        ResultStatus.ERROR,
                        message = response.errorBody()?.string(), null,
                        false
                    )
                )
            }
        }
    } catch (ex: Exception) {
        reviewsState.postValue(
            AppReviewsModel(
                ResultStatus.ERROR, context.getString(R.string.generic_error), null,
                false
            )
        )
    }
}
