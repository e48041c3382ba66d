/*
 * Loads the search screen's popular keywords. It reads the stored user's access token, calls the
 * keywords endpoint with it and posts one PopularKeywordModel to popularSearches: SUCCESS with the
 * keyword strings, or ERROR with a message.
 */
package apps.lwnm.loveworld_appstore.dashboard.ui.searchlist

import android.content.Context
import app.model.PopularKeywordModel
import apps.lwnm.loveworld_appstore.R
import status.ResultStatus

/** Fetches the popular search keywords (GET v2/apps/popular/keywords) into popularSearches. */
suspend fun PopularSearchViewModel.loadPopular(context: Context) {
    try {
        // Without a stored token nothing is asked for.
        val token = repository.databaseHolder.userDao.getUser()?.accessToken ?: return
        val result = repository.apiHolder.apiServiceHolder.apiService.getPopularKeywords(token)
        val body = result.body()
        // All three must hold for SUCCESS. A null data list gives an empty keyword list rather
        // than an error.
        if (result.isSuccessful && body != null && body.status) {
            popularSearches.postValue(PopularKeywordModel(ResultStatus.SUCCESS, "", body.data.orEmpty().map { it.keyword }))
        } else {
            popularSearches.postValue(PopularKeywordModel(ResultStatus.ERROR, result.errorBody()?.string(), null))
        }
    } catch (e: Exception) {
        // Any thrown exception, whether from the database read or the network call, ends in the
        // general error string.
        popularSearches.postValue(PopularKeywordModel(ResultStatus.ERROR, context.getString(R.string.error_message), null))
    }
}
