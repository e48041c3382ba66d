/*
 * Chooses the first screen from the stored user: no user row gives INTRO, a user whose access
 * token is null or empty gives LOGIN, and any other user gives DASHBOARD. The choice is posted to
 * the view model's state.
 */
package splash

import app.launch.StartDestination
import apps.lwnm.loveworld_appstore.appintro.ui.SplashViewModel
import apps.lwnm.loveworld_appstore.db.entity.User
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The splash task: reads the stored user and posts where the app starts.
 */
class InitializeSplash(private val viewModel: SplashViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val user: User? = viewModel.repository.databaseHolder.userDao.getUser()
        viewModel.state.postValue(
            when {
                user == null -> StartDestination.INTRO
                user.accessToken.isNullOrEmpty() -> StartDestination.LOGIN
                else -> StartDestination.DASHBOARD
            }
        )
    }
}
