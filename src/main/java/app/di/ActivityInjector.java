/*
 * Runs field injection for one activity when its context becomes available. Each instance pairs an
 * activity with an index, and onContextAvailable casts the target to the activity type that index
 * selects, then calls that activity's inject method. The index and the target's real class must
 * agree, or the cast throws ClassCastException.
 */
package app.di;

import app.reviews.DeveloperProfileInjector;

import androidx.appcompat.app.AppCompatActivity;

import apps.lwnm.loveworld_appstore.appdetail.ui.AppDetailsActivity;
import apps.lwnm.loveworld_appstore.appdetail.ui.AppReviewsActivity;
import apps.lwnm.loveworld_appstore.appdetail.ui.DeveloperProfileActivity;
import apps.lwnm.loveworld_appstore.appdetail.ui.WriteReviewActivity;
import apps.lwnm.loveworld_appstore.appintro.SplashActivity;
import apps.lwnm.loveworld_appstore.auth.ui.forgotpassword.ForgotPasswordActivity;
import apps.lwnm.loveworld_appstore.auth.ui.login.LoginActivity;
import apps.lwnm.loveworld_appstore.auth.ui.signup.SignupActivity;
import apps.lwnm.loveworld_appstore.dashboard.ui.AccountsActivity;
import apps.lwnm.loveworld_appstore.dashboard.ui.DashboardActivity;
import apps.lwnm.loveworld_appstore.dashboard.ui.applist.AppListActivity;

import androidx.activity.contextaware.OnContextAvailableListener;


public final class ActivityInjector implements OnContextAvailableListener {
    /**
     * Selects the activity type. Indices with no case of their own, such as 0, 1, 7 or 13, all
     * reach the default branch.
     */
    public final int activityIndex;
    public final AppCompatActivity target;

    public ActivityInjector(AppCompatActivity target, int activityIndex) {
        this.activityIndex = activityIndex;
        this.target = target;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        switch (this.activityIndex) {
            case 2:
                ((AppDetailsActivity) this.target).inject();
                return;
            case 3:
                ((AppReviewsActivity) this.target).inject();
                return;
            case 4:
                // This activity keeps its own injected flag here instead of an inject method. The
                // flag is set first, so a second callback returns without touching the component
                // again.
                DeveloperProfileActivity developerProfileActivity = (DeveloperProfileActivity) this.target;
                if (!developerProfileActivity.injected) {
                    developerProfileActivity.injected = true;
                    ((DeveloperProfileInjector) developerProfileActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            case 5:
                ((WriteReviewActivity) this.target).inject();
                return;
            case 6:
                ((SplashActivity) this.target).inject();
                return;
            case 8:
                ((ForgotPasswordActivity) this.target).inject();
                return;
            case 9:
                ((LoginActivity) this.target).inject();
                return;
            case 10:
                ((SignupActivity) this.target).inject();
                return;
            case 11:
                ((AccountsActivity) this.target).inject();
                return;
            case 12:
                ((DashboardActivity) this.target).inject();
                return;
            // Every unmatched index lands here, so a wrong index shows up as a ClassCastException
            // against AppListActivity rather than being skipped.
            default:
                ((AppListActivity) this.target).inject();
                return;
        }
    }
}
