/*
 * A suspending block that, when started in a coroutine scope, builds a HelpfulReviewLoader from
 * the view model, the review id and the context and awaits its load(). Its result is whatever
 * load() returns.
 */
package reviews

import android.content.Context
import app.reviews.HelpfulReviewLoader
import apps.lwnm.loveworld_appstore.appdetail.ui.AppReviewsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The "helpful" task of a review row (app/detail/ui/ActionClickListener kind 0): app/reviews/HelpfulReviewLoader for [reviewId]. */
class HelpfulReviewTask(
    private val viewModel: AppReviewsViewModel,
    private val reviewId: String,
    private val context: Context,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = HelpfulReviewLoader(viewModel, reviewId, context).load()
}
