/*
 * Maps a clicked profile row to its effect. Row 0 opens the edit profile activity directly, and
 * every other row passes one menu action to the fragment's handleMenuAction, which decides what
 * that action does.
 */
package app.profile;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import apps.lwnm.loveworld_appstore.dashboard.ui.profile.EditProfileActivity;
import apps.lwnm.loveworld_appstore.dashboard.ui.profile.ProfileFragment;

import kotlin.jvm.internal.Intrinsics;

// Handles clicks on the profile screen's rows; the index picks the row.
public final class ProfileMenuClickListener implements View.OnClickListener {
    /**
     * 0 edits the profile. 1 to 6 select manage apps, invite friends, help and feedback, about us,
     * terms and conditions, and privacy policy, in that order. Any other value, such as 7 or -1,
     * selects logout.
     */
    public final int menuIndex;
    public final ProfileFragment fragment;

    public ProfileMenuClickListener(ProfileFragment fragment, int menuIndex) {
        this.menuIndex = menuIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (menuIndex) {
            case 0: {
                // getActivity() returns null once the fragment is detached, and then the click does
                // nothing.
                Context context = fragment.getActivity();
                if (context != null) {
                    context.startActivity(new Intent(context, EditProfileActivity.class));
                }
                break;
            }
            case 1: {
                // checkNotNullParameter throws NullPointerException if the listener was built with
                // a null fragment, before any action is sent.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.handleMenuAction(MenuAction.MANAGE_APPS);
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.handleMenuAction(MenuAction.INVITE_FRIENDS);
                break;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.handleMenuAction(MenuAction.HELP_FEEDBACK);
                break;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.handleMenuAction(MenuAction.ABOUT_US);
                break;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.handleMenuAction(MenuAction.TERMS_CONDITIONS);
                break;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.handleMenuAction(MenuAction.PRIVACY_POLICY);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Logout is the fallback, so an index outside 0 to 6 logs the user out instead of
                // failing.
                fragment.handleMenuAction(MenuAction.LOGOUT);
                break;
            }
        }
    }
}
