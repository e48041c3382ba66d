package apps.lwnm.loveworld_appstore.dashboard.ui.profile;

import android.content.Context;

import app.profile.SaveProfileCoroutine;

import app.model.ProfileModel;

import status.ResultStatus;

import http.MultipartPart;

import data.AppComponents;

import lifecycle.BaseViewModel;
import lifecycle.LiveEventSender;
import lifecycle.ViewModelCoroutineScope;

import coroutines.CoroutineLauncher;

/**
 * Holds profile results and loading state as two separate event streams.
 */
public final class ProfileViewModel extends BaseViewModel {

    public final AppComponents repository;
    public final LiveEventSender profileData;
    public final LiveEventSender statusData;

    /**
     * Sends LOADING with an empty message before the save runs, so observers can show progress
     * first.
     */
    public final void fetchProfile(Context context, MultipartPart part) {
        ProfileModel p = new ProfileModel(ResultStatus.LOADING, "");
        this.statusData.send(p);

        CoroutineLauncher.launch(ViewModelCoroutineScope.of(this), null, new SaveProfileCoroutine(part, this, null), 3);
    }

    public ProfileViewModel(AppComponents repository) {
        this.repository = repository;
        this.profileData = new LiveEventSender();
        this.statusData = new LiveEventSender();
    }
}
