package apps.lwnm.loveworld_appstore.dashboard.ui.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import repository.AppComponents

/**
 * Backs the settings screen; [state] receives true once the local logout has cleared the token.
 */
class SettingsViewModel(@JvmField val components: AppComponents) : ViewModel() {

    @JvmField
    val state = MutableLiveData<Boolean>()

    /**
     * Exposes viewModelScope so outside loaders can launch work that is cancelled when this view
     * model is cleared.
     */
    val scope: CoroutineScope
        get() = viewModelScope
}
