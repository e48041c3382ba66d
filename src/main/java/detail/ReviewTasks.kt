/*
 * Each class wraps one loader call in a suspend function over a CoroutineScope, capturing its
 * arguments as fields so a view model can launch it. invoke runs the loader with those fields and
 * returns its result.
 */
package detail

import android.content.Context
import app.reviews.AppDetailLoader
import app.reviews.loadAppReviewsPage
import app.reviews.loadFirstAppReviewsPage
import app.reviews.loadReviewDetails
import app.reviews.postAppReview
import apps.lwnm.loveworld_appstore.appdetail.ui.AppDetailViewModel
import apps.lwnm.loveworld_appstore.appdetail.ui.AppReviewsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The details and review tasks the view models launch, each running its loader in app.reviews. */
class LoadDetailsTask(
    private val viewModel: AppDetailViewModel,
    private val appId: String,
    private val context: Context,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Builds a fresh AppDetailLoader on every invoke, so nothing persists between runs.
     */
    override suspend fun invoke(scope: CoroutineScope) = AppDetailLoader(viewModel, appId, context).load()
}

class SubmitReviewTask(
    private val viewModel: AppDetailViewModel,
    private val appId: String,
    private val rating: Float,
    private val comment: String,
    private val version: String,
    private val context: Context,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Passes the rating, comment and version to postAppReview unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        postAppReview(viewModel, appId, rating, comment, version, context)
}

class LoadReviewsTask(
    private val viewModel: AppReviewsViewModel,
    private val appId: String,
    private val rate: String,
    private val context: Context,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Calls loadAppReviewsPage with the stored rate filter.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadAppReviewsPage(appId, rate, context)
}

class ReloadReviewsTask(
    private val viewModel: AppReviewsViewModel,
    private val appId: String,
    private val rate: String,
    private val context: Context,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Takes the same arguments as LoadReviewsTask but calls loadFirstAppReviewsPage instead.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadFirstAppReviewsPage(appId, rate, context)
}

class LoadReviewDetailTask(
    private val viewModel: AppReviewsViewModel,
    private val appId: String,
    private val context: Context,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Takes no rate filter; only the app id and context reach loadReviewDetails.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadReviewDetails(appId, context)
}
