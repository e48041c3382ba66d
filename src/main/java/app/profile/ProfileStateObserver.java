/*
 * Updates the profile edit screen from observed values, with kind choosing how value is read. Kind
 * 0 treats it as UserInfo and fills the name, country and profile image. Kind 1 and any other
 * value treat it as a ProfileModel and switch on its status ordinal: ordinals 0 and 1 hide the
 * progress bar and show the message in a long Snackbar, and ordinal 2 shows the progress bar. On
 * ordinal 0, kind 1 also refreshes the about data, while other kinds open DashboardActivity and
 * finish this screen. Every call returns Unit.
 */
package app.profile;

import android.view.View;
import com.google.android.material.snackbar.Snackbar;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import apps.lwnm.loveworld_appstore.dashboard.ui.DashboardActivity;
import apps.lwnm.loveworld_appstore.dashboard.ui.account.AboutViewModel;
import apps.lwnm.loveworld_appstore.dashboard.ui.profile.EditProfileActivity;

import app.model.ProfileModel;
import app.model.UserInfo;

import status.ResultStatus;

import util.ImageUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ProfileStateObserver extends Lambda implements Function1 {
    public final int kind;
    public final EditProfileActivity activity;

    public ProfileStateObserver(EditProfileActivity editProfileActivity, int kind) {
        // The arity of 1 passed to Lambda matches the single value that invoke takes.
        super(1);
        this.kind = kind;
        this.activity = editProfileActivity;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        EditProfileActivity editProfileActivity = this.activity;
        switch (this.kind) {
            case 0:
                // The name field shows first and last name joined by one space, so "first" and
                // "last" become "first last". A later save reads this combined text back as the
                // name.
                UserInfo userInfo = (UserInfo) value;
                ((EditText) editProfileActivity.getBinding().name).setText(userInfo.getName() + " " + userInfo.getLastName());
                ((EditText) editProfileActivity.getBinding().country).setText(userInfo.getCountry());
                Context context = ((RelativeLayout) editProfileActivity.getBinding().root).getContext();
                String profilePicture = userInfo.getProfilePicture();
                // The picture string is passed unchanged to ImageUtils.loadImage, together with
                // the root layout's context.
                ImageUtils.loadImage(context, profilePicture, (ImageView) editProfileActivity.getBinding().profileImage);
                return unit;
            case 1:
                ProfileModel profileModel = (ProfileModel) value;
                ResultStatus status = profileModel.status;
                String message = profileModel.message;
                // An ordinal other than 0, 1 or 2 matches no case and leaves the screen unchanged.
                switch (status.ordinal()) {
                    // Only kind 1 refreshes the about data on ordinal 0, reaching the view model
                    // through the getValue of the aboutViewModel holder.
                    case 0:
                        ((AboutViewModel) editProfileActivity.aboutViewModel.getValue()).fetchAbout();
                        ((ProgressBar) editProfileActivity.getBinding().progressBar).setVisibility(View.GONE);
                        RelativeLayout root = (RelativeLayout) editProfileActivity.getBinding().root;
                        Snackbar.make(root, message, Snackbar.LENGTH_LONG).show();
                        break;
                    case 1:
                        ((ProgressBar) editProfileActivity.getBinding().progressBar).setVisibility(View.GONE);
                        RelativeLayout root2 = (RelativeLayout) editProfileActivity.getBinding().root;
                        Snackbar.make(root2, message, Snackbar.LENGTH_LONG).show();
                        break;
                    case 2:
                        ((ProgressBar) editProfileActivity.getBinding().progressBar).setVisibility(View.VISIBLE);
                        break;
                }
                return unit;
            default:
                ProfileModel profileModel2 = (ProfileModel) value;
                ResultStatus status2 = profileModel2.status;
                String message2 = profileModel2.message;
                switch (status2.ordinal()) {
                    // For the other kinds, ordinal 0 ends editing: after the Snackbar is shown,
                    // DashboardActivity is started and this activity is finished.
                    case 0:
                        ((ProgressBar) editProfileActivity.getBinding().progressBar).setVisibility(View.GONE);
                        RelativeLayout root3 = (RelativeLayout) editProfileActivity.getBinding().root;
                        Snackbar.make(root3, message2, Snackbar.LENGTH_LONG).show();
                        editProfileActivity.startActivity(new Intent(editProfileActivity, DashboardActivity.class));
                        editProfileActivity.finish();
                        break;
                    case 1:
                        ((ProgressBar) editProfileActivity.getBinding().progressBar).setVisibility(View.GONE);
                        RelativeLayout root4 = (RelativeLayout) editProfileActivity.getBinding().root;
                        Snackbar.make(root4, message2, Snackbar.LENGTH_LONG).show();
                        break;
                    case 2:
                        ((ProgressBar) editProfileActivity.getBinding().progressBar).setVisibility(View.VISIBLE);
                        break;
                }
                return unit;
        }
    }
}
