package app.reviews

import app.api.ApiService
import apps.lwnm.loveworld_appstore.db.entity.User
import repository.AppComponents

/**
 * The repository and API names the review loaders call, each reaching the member or endpoint
 * that AppComponents and ApiService declare.
 */
internal suspend fun AppComponents.getLoggedInUser(): User = databaseHolder.getUser()

/**
 * Walks the holder chain on every call instead of keeping a reference to the service.
 */
internal fun AppComponents.getApiClient(): ApiService = apiHolder.apiServiceHolder.apiService

/** POST v2/review/filter; [rate] is the star filter ("-1" for all). */
internal suspend fun ApiService.getAppReviews(token: String, appId: String, page: Int, rate: String) =
    filterReviews(token, appId, page, rate)

/** GET v2/apps/count_rating/{appId}. */
internal suspend fun ApiService.getReviewDetails(token: String, appId: String) = getRatingDetails(token, appId)
