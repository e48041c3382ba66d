package app.profile;

import android.os.Build;
import android.view.View;
import android.widget.EditText;

import apps.lwnm.loveworld_appstore.dashboard.ui.profile.EditProfileActivity;
import apps.lwnm.loveworld_appstore.dashboard.ui.profile.ProfileViewModel;

import app.model.ProfileModel;

import result.ResultStatus;

import m0.H_2;

import m2.t_2;
import m2.u_2;

import x5.w_2;

/**
 * One click handler type serves several buttons of the edit-profile screen; kind picks which
 * action a click runs.
 */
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
                editProfileActivity.l().b();
                return;
            case 1:
                // On API level 29 the crop launcher is skipped and the image options view is shown
                // instead; every other level launches cropping.
                if (Build.VERSION.SDK_INT != 29) {
                    // Crop options with every value left at its default
                    editProfileActivity.resultLauncher.X(new t_2(new u_2(null, null, 0.0F, 0.0F, 0.0F, null, null, false, false, false, false,
                            false, false, 0, 0.0F, false, 0, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0, 0, 0.0F, 0, 0, 0, 0,
                            0, 0, 0, 0, false, false, 0.0F, 0, null, -4, -1)));
                    return;
                } else {
                    editProfileActivity.showImageOptions(view);
                    return;
                }
            default:
                String string = ((EditText) editProfileActivity.getBinding().name).getText().toString();
                String string2 = ((EditText) editProfileActivity.getBinding().country).getText().toString();
                // Saving needs a name that passes c_2.v and a country that is not empty; the
                // profile data is set to LOADING before the update coroutine starts.
                if (com.bumptech.glide.c_2.v(string) && string2.length() > 0) {
                    ProfileViewModel profileViewModel = editProfileActivity.getProfileViewModel();
                    profileViewModel.profileData.e(new ProfileModel(ResultStatus.LOADING, ""));
                    w_2.k(H_2.f(profileViewModel), null, new UpdateProfileCoroutine(profileViewModel, string, string2, editProfileActivity, null), 3);
                    return;
                }
                // Each failing field gets its own error, so both can be flagged at once; the same
                // string resource is used for both.
                if (!com.bumptech.glide.c_2.v(string)) {
                    ((EditText) editProfileActivity.getBinding().name).setError(editProfileActivity.getString(2131951911));
                }
                if (string2.length() == 0) {
                    ((EditText) editProfileActivity.getBinding().country).setError(editProfileActivity.getString(2131951911));
                    return;
                }
                return;
        }
    }
}
