/*
 * Dispatches clicks on the app details screen, where one listener class serves several buttons and
 * the action code given at construction picks the behavior. Code 0 opens a write-review bottom
 * sheet, 1 goes back, 2 installs, opens or starts downloading the app according to its status, 3
 * lists the developer's apps, 4 shares the app, and every other code toggles the description. The
 * listener holds no state of its own and reads appDetails, currentApp and binding from the
 * activity at click time. Branches that need binding throw an UninitializedPropertyAccessException
 * if the activity has not set it yet.
 */
package app.reviews;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import apps.lwnm.loveworld_appstore.appdetail.model.AppDetails;
import apps.lwnm.loveworld_appstore.appdetail.ui.AppDetailsActivity;
import apps.lwnm.loveworld_appstore.dashboard.ui.applist.AppListActivity;
import apps.lwnm.loveworld_appstore.db.AppStatus;
import apps.lwnm.loveworld_appstore.service.InstallerService;

import app.detail.ui.ActionClickListener;
import app.model.AppDetails2;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import databinding.AppDetailBinding;
import ui.WriteReviewBinding;
import kotlin.jvm.internal.Intrinsics;

public final class AppDetailsButtonClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; values outside 0 to 4 all fall through to the description toggle.
     */
    public final int action;
    public final AppDetailsActivity activity;

    public AppDetailsButtonClickListener(AppDetailsActivity appDetailsActivity, int action) {
        this.action = action;
        this.activity = appDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        AppDetailsActivity appDetailsActivity = this.activity;
        switch (this.action) {
            case 0:
                BottomSheetDialog dialog = new BottomSheetDialog(appDetailsActivity, 0);
                WriteReviewBinding sheetBinding = WriteReviewBinding.inflate(LayoutInflater.from(appDetailsActivity));
                dialog.setContentView(sheetBinding.root);
                // The sheet's submit button gets its own listener with code 1, and is handed the
                // sheet binding, the activity and this dialog.
                sheetBinding.submitButton.setOnClickListener(new ActionClickListener(sheetBinding, appDetailsActivity, dialog, 1));
                dialog.show();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(appDetailsActivity, "this$0");
                appDetailsActivity.onBackPressed();
                return;
            case 2:
                AppDetails appDetails = appDetailsActivity.appDetails;
                // A missing appDetails gives a null status, which matches none of the checks below
                // and so reaches the start-install branch.
                AppStatus status = appDetails != null ? appDetails.getStatus() : null;
                // A pending download ignores further taps.
                if (status == AppStatus.PENDING) {
                    return;
                }
                if (status == AppStatus.READY_TO_INSTALL) {
                    appDetailsActivity.installApp();
                    return;
                } else if (status == AppStatus.INSTALLED) {
                    Intrinsics.checkNotNull(appDetailsActivity.appDetails);
                    // The launch intent is null when the package has no launcher entry, and in
                    // that case the tap does nothing.
                    Intent launchIntent = appDetailsActivity.getPackageManager().getLaunchIntentForPackage(appDetailsActivity.appDetails.getPackage_name());
                    if (launchIntent != null) {
                        // Closes any activities above an existing instance of the launched
                        // activity in its task instead of stacking a new one.
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    }
                    if (launchIntent != null) {
                        appDetailsActivity.startActivity(launchIntent);
                        return;
                    }
                    return;
                } else {
                    AppDetailBinding binding = appDetailsActivity.binding;
                    if (binding != null) {
                        Context context = binding.root.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        // Any other status hands the current app to the installer service, using
                        // the layout's context.
                        InstallerService.startInstall(context, appDetailsActivity.currentApp);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 3:
                Intrinsics.checkNotNullParameter(appDetailsActivity, "this$0");
                Intent intent = new Intent(appDetailsActivity, AppListActivity.class);
                // The type, title and userId extras describe the list to show; checkNotNull makes
                // a missing currentApp throw a NullPointerException rather than send no id.
                intent.putExtra("type", "APPS_BY_DEV");
                intent.putExtra("title", "Apps By Developer");
                AppDetails2 developerApp = appDetailsActivity.currentApp;
                Intrinsics.checkNotNull(developerApp);
                intent.putExtra("userId", developerApp.userId);
                appDetailsActivity.startActivity(intent);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(appDetailsActivity, "this$0");
                Intent intent2 = new Intent();
                intent2.setAction(Intent.ACTION_SEND);
                AppDetails2 sharedApp = appDetailsActivity.currentApp;
                // The share text embeds the app's name and uniqueId in a link, and both are read
                // null-safely from currentApp.
                intent2.putExtra(Intent.EXTRA_TEXT, "Download " + (sharedApp != null ? sharedApp.name : null) + " on the Acme Market \nhttps://web.acmemarket.example/share/" + (sharedApp != null ? sharedApp.uniqueId : null));
                AppDetails2 titledApp = appDetailsActivity.currentApp;
                intent2.putExtra(Intent.EXTRA_TITLE, titledApp != null ? titledApp.name : null);
                intent2.setType("text/plain");
                // A null chooser title leaves the system chooser's default heading.
                appDetailsActivity.startActivity(Intent.createChooser(intent2, (CharSequence) null));
                return;
            default:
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
