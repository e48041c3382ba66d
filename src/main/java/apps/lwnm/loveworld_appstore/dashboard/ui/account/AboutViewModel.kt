package apps.lwnm.loveworld_appstore.dashboard.ui.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.loadAboutProfile
import app.model.UserInfo
import kotlinx.coroutines.CoroutineScope
import repository.AppComponents

/**
 * Reads the stored user for the about, profile and edit-profile screens; the user arrives in
 * [aboutData].
 */
class AboutViewModel(@JvmField val components: AppComponents) : ViewModel() {

    @JvmField
    val aboutData = MutableLiveData<UserInfo>()

    /**
     * Exposes viewModelScope so loaders outside this class can launch work that is cancelled when
     * this view model is cleared.
     */
    val scope: CoroutineScope
        get() = viewModelScope

    fun fetchAbout() = loadAboutProfile(this)
}
