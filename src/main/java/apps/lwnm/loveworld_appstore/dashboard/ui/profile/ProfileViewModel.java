/*
 * Holds profile state for the profile screens: profile data, save status and picture-upload status
 * as LiveData, with a repository passed in through the constructor. uploadProfileImage publishes a
 * LOADING state at once and then runs the upload in a coroutine.
 */
package apps.lwnm.loveworld_appstore.dashboard.ui.profile;

import android.content.Context;

import app.profile.UploadProfilePictureCoroutine;

import app.model.ProfileModel;

import status.ResultStatus;

import okhttp3.MultipartBody;

import repository.AppComponents;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ProfileViewModel extends ViewModel {

    public final AppComponents repository;
    public final MutableLiveData profileData;
    public final MutableLiveData statusData;
    public final MutableLiveData pictureStatusData = new MutableLiveData();

    public final void uploadProfileImage(Context context, MultipartBody.Part part) {
        ProfileModel loading = new ProfileModel(ResultStatus.LOADING, "");
        // setValue delivers LOADING synchronously to observers, so it must be called on the main
        // thread.
        this.pictureStatusData.setValue(loading);

        // The coroutine runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        // It receives the part and this ViewModel.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UploadProfilePictureCoroutine(part, this, null));
    }

    public ProfileViewModel(AppComponents repository) {
        this.repository = repository;
        this.profileData = new MutableLiveData();
        this.statusData = new MutableLiveData();
    }
}
