/*
 * Fetches page 1 of an app's reviews, filtered by the given rate, and sets up the paging state
 * that loadAppReviewsPage continues from. Results are appended to the view model's reviews list,
 * the accumulated list is posted as SUCCESS with a hasMore flag, and page is set to the one after
 * the page returned. API errors post the server message or error body text, and a thrown exception
 * posts the generic error string from resources.
 */
package app.reviews

import android.content.Context
import android.util.Log
import apps.lwnm.loveworld_appstore.R
import apps.lwnm.loveworld_appstore.api.model.appreview.AppReviewsResponse
import apps.lwnm.loveworld_appstore.appdetail.model.AppReviewsModel
import apps.lwnm.loveworld_appstore.appdetail.ui.AppReviewsViewModel
import status.ResultStatus

internal suspend fun AppReviewsViewModel.loadFirstAppReviewsPage(appId: String, rate: String, context: Context) {
    try {
        // A null access token skips the request and posts nothing.
        repository.getLoggedInUser()
            .accessToken?.let { token ->
                val response = repository.getApiClient().getAppReviews(
                    token = token,
                    appId = appId,
                    page = 1,
                    rate = rate
                )
                if (response.isSuccessful) {
                    // Writes the parsed body's text to the debug log under the reviewchecking tag.
                    Log.d("reviewchecking", response.body().toString())
                    val reviewsBody: AppReviewsResponse? = response.body()
                    if (reviewsBody != null && reviewsBody.status) {
                        val isLastPage =
                            reviewsBody.data?.current_page == reviewsBody.data?.last_page
                        // Appends rather than replaces, so any items already in reviews stay ahead
                        // of this page's items.
                        reviews.addAll(toReviewList(reviewsBody.data))
                        reviewsState.postValue(
                            AppReviewsModel(
                                ResultStatus.SUCCESS,
                                "",
                                reviews,
                                hasMore = !isLastPage
                            )
                        )
                        if (!isLastPage) {
                            // For current_page 1 of last_page 4 this sets page to 2, which
                            // loadAppReviewsPage then requests; if page 1 is also the last, page
                            // is left unchanged.
                            page = reviewsBody.data!!.current_page + 1
                        }
                    } else {
                        reviewsState.postValue(
                            AppReviewsModel(
                                ResultStatus.ERROR, message = reviewsBody?.message, null,
                                false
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
