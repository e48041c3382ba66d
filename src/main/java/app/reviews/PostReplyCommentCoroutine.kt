/*
 * Sends a reply to the comment with the given numeric id using the stored access token, then posts
 * SUCCESS or ERROR with the server message to detailState. PostReplyCommentCoroutine holds the
 * arguments and exposes the call as a suspend function of a CoroutineScope, the shape a coroutine
 * builder's block takes.
 */
package app.reviews

import android.content.Context
import status.ResultStatus
import apps.lwnm.loveworld_appstore.R
import apps.lwnm.loveworld_appstore.appdetail.model.AppDetailModel
import apps.lwnm.loveworld_appstore.appdetail.ui.AppDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun postReplyComment(viewModel: AppDetailViewModel, id: String, comment: String, context: Context) {
    val repo = viewModel.repository
    val detailState = viewModel.detailState

    try {
        val user = repo.databaseHolder.userDao.getUser()
        val accessToken = user.accessToken

        // A missing token ends the call silently, so observers receive no update.
        if (accessToken == null) return

        // The id must parse as an integer: "42" is sent as 42, while "abc" throws, and the catch
        // below then posts ERROR with the generic message.
        val response = repo.apiHolder.apiServiceHolder.apiService.replyToComment(accessToken, id.toInt(), comment).body()
        detailState.postValue(AppDetailModel(if (response?.status == true) ResultStatus.SUCCESS else ResultStatus.ERROR, response?.message, null))

    } catch (e: Exception) {
        detailState.postValue(AppDetailModel(ResultStatus.ERROR, context.getString(R.string.something_went_wrong), null))
    }
}

/** The reply task WriteReviewClickListener launches: [postReplyComment] for review [id]. */
class PostReplyCommentCoroutine(
    private val viewModel: AppDetailViewModel,
    private val id: String,
    private val comment: String,
    private val context: Context,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The given scope is ignored and the stored fields are forwarded, so each invocation sends
     * another reply.
     */
    override suspend fun invoke(scope: CoroutineScope) = postReplyComment(viewModel, id, comment, context)
}
