/*
 * Runs one of three UI steps on a stored activity, chosen by kind and fed an integer value. The
 * steps are advancing the intro pager, polling for a login result with an incremented count, and
 * setting a fixed progress amount in a dashboard dialog. Each step throws if the activity's view
 * field it needs is still unset.
 */
package support;

import apps.lwnm.loveworld_appstore.R;
import android.view.View;

import apps.lwnm.loveworld_appstore.appintro.AppIntroActivity;
import apps.lwnm.loveworld_appstore.auth.ui.login.KingsChatWebLoginActivity;
import apps.lwnm.loveworld_appstore.dashboard.ui.DashboardActivity;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.binding.AppIntroBinding;

import kotlin.jvm.internal.Intrinsics;

public final class UiTaskRunner implements Runnable {
    // Selects which of the bundled UI tasks run() performs
    public final int kind;
    public final Object target;
    public final int value;

    /**
     * Parameter order is target, value, kind, so kind comes last here, unlike in the similar task
     * runner.
     */
    public UiTaskRunner(final Object target, final int value, final int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                final AppIntroActivity appIntroActivity = (AppIntroActivity) this.target;
                final int value = this.value;
                // binding is read twice, before and after startAutoAdvance, and each read is
                // checked for null separately.
                final AppIntroBinding binding = appIntroActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    // Never reached, because the call above always throws; it tells the compiler
                    // this branch ends.
                    throw null;
                }
                AppIntroActivity.animateProgress(binding.progressView);
                // value is the current page. For example, value 2 gives page 3, which is both
                // passed to the auto-advance schedule and shown in the pager.
                final int nextPage = value + 1;
                appIntroActivity.startAutoAdvance(nextPage);
                final AppIntroBinding binding2 = appIntroActivity.binding;
                if (binding2 != null) {
                    binding2.pagerView.setCurrentItem(nextPage);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                final KingsChatWebLoginActivity kingsChatWebLoginActivity = (KingsChatWebLoginActivity) this.target;
                Intrinsics.checkNotNullParameter(kingsChatWebLoginActivity, "this$0");
                // The count is incremented before it is passed on, so value 0 polls with 1.
                kingsChatWebLoginActivity.pollForResult(this.value + 1);
                return;
            case 3:
                final DashboardActivity dashboardActivity = (DashboardActivity) this.target;
                Intrinsics.checkNotNullParameter(dashboardActivity, "this$0");
                final View dialogView = dashboardActivity.dialogView;
                if (dialogView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialogView");
                    throw null;
                }
                ((LinearProgressIndicator) dialogView.findViewById(R.id.progress_indicator)).setIndeterminate(false);
                final View dialogView2 = dashboardActivity.dialogView;
                if (dialogView2 != null) {
                    ((LinearProgressIndicator) dialogView2.findViewById(R.id.progress_indicator)).setProgress(this.value);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("dialogView");
                throw null;
        }
    }
}
