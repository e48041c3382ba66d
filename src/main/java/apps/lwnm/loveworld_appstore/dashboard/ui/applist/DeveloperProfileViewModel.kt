package apps.lwnm.loveworld_appstore.dashboard.ui.applist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apps.lwnm.loveworld_appstore.api.model.developer_profile.DeveloperProfileModel
import kotlinx.coroutines.CoroutineScope
import repository.AppComponents

/**
 * The developer profile screen's state: app/applist/LoadDeveloperProfile.kt fetches page [page] of
 * the developer's profile and apps and posts it to [liveEvent].
 */
class DeveloperProfileViewModel(@JvmField val components: AppComponents) : ViewModel() {

    /**
     * Starts at 1; kept in the view model so it survives configuration changes.
     */
    @JvmField
    var page = 1

    @JvmField
    val liveEvent = MutableLiveData<DeveloperProfileModel>()

    /**
     * Exposes viewModelScope so the loader's work is cancelled when this view model is cleared.
     */
    val scope: CoroutineScope
        get() = viewModelScope
}
