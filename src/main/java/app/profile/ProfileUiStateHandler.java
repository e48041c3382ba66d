/*
 * Updates the profile screen from two observed values, picked by kind: a request state holding a
 * status and a message, or a user record. For a state it shows or hides the progress bar and shows
 * the message in a snackbar. For the first status it also sends the user to the login screen and
 * ends the activity. For a user it fills in the name, country and avatar. Every view is reached
 * through the fragment's binding, which must still be set, so these branches must run only while
 * the view exists.
 */
package app.profile;

import android.view.View;
import com.google.android.material.snackbar.Snackbar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import apps.lwnm.loveworld_appstore.auth.ui.login.LoginActivity;
import apps.lwnm.loveworld_appstore.dashboard.ui.profile.ProfileFragment;

import app.model.ProfileModel;
import app.model.UserInfo;

import status.ResultStatus;

import databinding.ProfileFragmentBinding;

import util.ImageUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

// Kind 0 reacts to the request state, any other kind fills in the user's details.
public final class ProfileUiStateHandler extends Lambda implements Function1 {
    public final int kind;
    public final ProfileFragment fragment;

    public ProfileUiStateHandler(ProfileFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                ProfileModel state = (ProfileModel) value;
                ResultStatus status = state.status;
                String message = state.message;
                // Branches by ordinal. 0 hides progress, shows the message and opens login. 1
                // hides progress and shows the message. 2 shows progress. Any later ordinal leaves
                // the screen as it is.
                int ordinal = status.ordinal();
                ProfileFragment fragment = this.fragment;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            ProfileFragmentBinding progressBinding = fragment.binding;
                            // checkNotNull throws NullPointerException when the binding has been
                            // cleared, so a state delivered after the view is gone fails here.
                            Intrinsics.checkNotNull(progressBinding);
                            progressBinding.progressBar.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ProfileFragmentBinding progressBinding = fragment.binding;
                        Intrinsics.checkNotNull(progressBinding);
                        progressBinding.progressBar.setVisibility(View.GONE);
                        ProfileFragmentBinding rootBinding = fragment.binding;
                        Intrinsics.checkNotNull(rootBinding);
                        RelativeLayout root = rootBinding.root;
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        Snackbar.make(root, message, Snackbar.LENGTH_LONG).show();
                    }
                } else {
                    ProfileFragmentBinding progressBinding = fragment.binding;
                    Intrinsics.checkNotNull(progressBinding);
                    progressBinding.progressBar.setVisibility(View.GONE);
                    ProfileFragmentBinding rootBinding = fragment.binding;
                    Intrinsics.checkNotNull(rootBinding);
                    RelativeLayout root = rootBinding.root;
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    Snackbar.make(root, message, Snackbar.LENGTH_LONG).show();
                    Intent intent = new Intent(fragment.requireContext(), LoginActivity.class);
                    // CLEAR_TASK together with NEW_TASK empties the current task before login
                    // starts, so Back cannot return to the profile screen. EXIT is added as a true
                    // extra.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("EXIT", true);
                    fragment.startActivity(intent);
                    // getActivity is null once the fragment is detached, and then finish is
                    // skipped.
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                UserInfo user = (UserInfo) value;
                ProfileFragment fragment = this.fragment;
                ProfileFragmentBinding nameBinding = fragment.binding;
                Intrinsics.checkNotNull(nameBinding);
                // Java string concatenation turns a null first or last name into the text null.
                // For example, a user with name Ann and no last name shows as Ann null.
                nameBinding.nameView.setText(user.name + " " + user.lastName);
                ProfileFragmentBinding countryBinding = fragment.binding;
                Intrinsics.checkNotNull(countryBinding);
                countryBinding.countryView.setText(user.country);
                ProfileFragmentBinding rootBinding = fragment.binding;
                Intrinsics.checkNotNull(rootBinding);
                Context context = rootBinding.root.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                String pictureUrl = user.profilePicture;
                ProfileFragmentBinding avatarBinding = fragment.binding;
                Intrinsics.checkNotNull(avatarBinding);
                ImageUtils.loadImage(context, pictureUrl, avatarBinding.avatarView);
                return Unit.INSTANCE;
            }
        }
    }
}
