package app.reviews;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import apps.lwnm.loveworld_appstore.appdetail.model.AppDetails;
import apps.lwnm.loveworld_appstore.appdetail.ui.AppDetailsActivity;
import apps.lwnm.loveworld_appstore.dashboard.ui.applist.AppListActivity;
import apps.lwnm.loveworld_appstore.db.AppStatus;
import apps.lwnm.loveworld_appstore.service.InstallerService;

import app.detail.ui.ActionClickListener;
import app.model.AppDetails2;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import databinding.AppDetailBinding;
import ui.VerifyOtpBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for the detail screen; the action code picks among the OTP sheet, back, install
 * or open, developer apps, share and description toggle.
 */
public final class AppDetailsButtonClickListener implements View.OnClickListener {
    public final int action;
    public final AppDetailsActivity activity;

    public AppDetailsButtonClickListener(AppDetailsActivity appDetailsActivity, int i) {
        this.action = i;
        this.activity = appDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        AppDetailsActivity appDetailsActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = AppDetailsActivity.defaultIndex;
                BottomSheetDialog dialog = new BottomSheetDialog(appDetailsActivity, 0);
                VerifyOtpBinding sheetBinding = VerifyOtpBinding.inflate(LayoutInflater.from(appDetailsActivity));
                dialog.setContentView((FrameLayout) sheetBinding.root);
                ((Button) sheetBinding.submitButton).setOnClickListener(new ActionClickListener(sheetBinding, appDetailsActivity, dialog, 1));
                dialog.show();
                return;
            case 1:
                int i2 = AppDetailsActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(appDetailsActivity, "this$0");
                appDetailsActivity.onBackPressed();
                return;
            case 2:
                int i3 = AppDetailsActivity.defaultIndex;
                AppDetails appDetails = appDetailsActivity.appDetails;
                // A missing appDetails yields a null status, which falls through to the install
                // launch below.
                AppStatus status = appDetails != null ? appDetails.getStatus() : null;
                // A pending request ignores taps so a second one is not queued.
                if (status == AppStatus.PENDING) {
                    return;
                }
                if (status == AppStatus.READY_TO_INSTALL) {
                    appDetailsActivity.installApp();
                    return;
                } else if (status == AppStatus.INSTALLED) {
                    Intrinsics.checkNotNull(appDetailsActivity.appDetails);
                    Intent launchIntentForPackage = appDetailsActivity.getPackageManager().getLaunchIntentForPackage(appDetailsActivity.appDetails.getPackage_name());
                    if (launchIntentForPackage != null) {
                        // FLAG_ACTIVITY_CLEAR_TOP, so relaunching brings the app's existing task
                        // forward instead of stacking a duplicate.
                        launchIntentForPackage.addFlags(67108864);
                    }
                    if (launchIntentForPackage != null) {
                        appDetailsActivity.startActivity(launchIntentForPackage);
                        return;
                    }
                    return;
                } else {
                    AppDetailBinding binding = appDetailsActivity.binding;
                    if (binding != null) {
                        Context context2 = binding.root.getContext();
                        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                        // Any other status, including null, starts the install flow for currentApp
                        // using the binding root's context.
                        InstallerService.startInstall(context2, appDetailsActivity.currentApp);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 3:
                int i4 = AppDetailsActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(appDetailsActivity, "this$0");
                Intent intent = new Intent(appDetailsActivity, AppListActivity.class);
                intent.putExtra("type", "APPS_BY_DEV");
                intent.putExtra("title", "Apps By Developer");
                AppDetails2 appDetails22 = appDetailsActivity.currentApp;
                // Throws if currentApp is not loaded yet, because the developer list needs its
                // userId.
                Intrinsics.checkNotNull(appDetails22);
                intent.putExtra("userId", appDetails22.userId);
                appDetailsActivity.startActivity(intent);
                return;
            case 4:
                int i5 = AppDetailsActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(appDetailsActivity, "this$0");
                Intent intent2 = new Intent();
                intent2.setAction("android.intent.action.SEND");
                AppDetails2 appDetails23 = appDetailsActivity.currentApp;
                // A null currentApp makes the text read "null" for both name and id rather than
                // failing.
                intent2.putExtra("android.intent.extra.TEXT", "Download " + (appDetails23 != null ? appDetails23.name : null) + " on the Acme Market \nhttps://web.acmemarket.example/share/" + (appDetails23 != null ? appDetails23.uniqueId : null));
                AppDetails2 appDetails25 = appDetailsActivity.currentApp;
                intent2.putExtra("android.intent.extra.TITLE", appDetails25 != null ? appDetails25.name : null);
                intent2.setType("text/plain");
                // A chooser with no title always shows the picker, even when a default app is set.
                appDetailsActivity.startActivity(Intent.createChooser(intent2, (CharSequence) null));
                return;
            default:
                int i6 = AppDetailsActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(appDetailsActivity, "this$0");
                AppDetailBinding binding2 = appDetailsActivity.binding;
                if (binding2 != null) {
                    binding2.description.toggle();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
