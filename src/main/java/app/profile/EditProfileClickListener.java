/*
 * Handles clicks on the profile edit screen, with kind choosing the action: 0 sends a back press
 * through the activity's dispatcher, 1 starts image selection, and any other value checks the name
 * and country fields and saves them. The save path sets the view model's status data to a loading
 * ProfileModel, then starts an UpdateProfileCoroutine in the view model's scope with the entered
 * text and the activity.
 */
package app.profile;

import apps.lwnm.loveworld_appstore.R;
import android.os.Build;
import android.view.View;
import android.widget.EditText;

import apps.lwnm.loveworld_appstore.dashboard.ui.profile.EditProfileActivity;
import apps.lwnm.loveworld_appstore.dashboard.ui.profile.ProfileViewModel;

import app.model.ProfileModel;

import status.ResultStatus;

import androidx.lifecycle.ViewModelKt;

import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EditProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final EditProfileActivity activity;

    public EditProfileClickListener(EditProfileActivity editProfileActivity, int kind) {
        this.kind = kind;
        this.activity = editProfileActivity;
    }

    @Override
    public final void onClick(View view) {
        EditProfileActivity editProfileActivity = this.activity;
        switch (this.kind) {
            case 0:
                editProfileActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                // On Android 10 (API 29, Build.VERSION_CODES.Q) the activity shows its own image
                // options, anchored to the clicked view. Every other API level goes straight to
                // the crop contract.
                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.Q) {
                    // Crop options with every value left at its default
                    editProfileActivity.resultLauncher.launch(new CropImageContractOptions(null, new CropImageOptions()));
                    return;
                } else {
                    editProfileActivity.showImageOptions(view);
                    return;
                }
            default:
                String name = ((EditText) editProfileActivity.getBinding().name).getText().toString();
                String country = ((EditText) editProfileActivity.getBinding().country).getText().toString();
                // Saving needs a non-blank name and a country that is not empty; the
                // profile data is set to LOADING before the update coroutine starts.
                if (name.trim().length() > 0 && country.length() > 0) {
                    ProfileViewModel profileViewModel = editProfileActivity.getProfileViewModel();
                    profileViewModel.statusData.setValue(new ProfileModel(ResultStatus.LOADING, ""));
                    // The coroutine gets an empty extra context and the default start, so it is
                    // scheduled at once on the view model scope and is cancelled together with
                    // that view model.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(profileViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateProfileCoroutine(profileViewModel, name, country, editProfileActivity, null));
                    return;
                }
                // The two checks are independent, so both fields get an error when both are
                // missing. Only the name is trimmed: a name of "   " fails, but a country of "   "
                // passes the save condition above.
                if (name.trim().length() == 0) {
                    ((EditText) editProfileActivity.getBinding().name).setError(editProfileActivity.getString(R.string.field_required));
                }
                if (country.length() == 0) {
                    ((EditText) editProfileActivity.getBinding().country).setError(editProfileActivity.getString(R.string.field_required));
                    return;
                }
                return;
        }
    }
}
