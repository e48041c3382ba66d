/*
 * Handles clicks on an app row, choosing by kind. Kinds 0, 1, 4 and 5 open the details screen for
 * the row's app, kind 3 launches the installed app, and every other kind, including 2, starts an
 * install through InstallerService. All paths take their Context from the holder's current binding
 * root.
 */
package app.listing;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import apps.lwnm.loveworld_appstore.appdetail.ui.AppDetailsActivity;
import apps.lwnm.loveworld_appstore.service.InstallerService;

import app.model.AppDetails2;

import bindings.AppListItemBinding;


public final class AppListClickListener implements View.OnClickListener {
    public final AppDetails2 app;
    public final AppHolder appHolder;
    public final int kind;

    public AppListClickListener(AppHolder appHolder, AppDetails2 appDetails, int kind) {
        this.kind = kind;
        this.appHolder = appHolder;
        this.app = appDetails;
    }

    @Override
    public final void onClick(View view) {
        Intent openAppIntent;
        Context context;
        switch (this.kind) {
            case 0:
            case 1:
            case 4:
            case 5:
                AppDetails2 app = this.app;

                // The Context comes from the app row's root, so the holder must still have its
                // binding when clicked.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.appHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(app, "$app");
                AppListItemBinding listBinding = this.appHolder.binding;
                Context context2 = listBinding.root.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                Intent detailIntent = new Intent(context2, AppDetailsActivity.class);
                // The details screen receives the app itself plus a flag marking the call as
                // coming from within the app. FLAG_ACTIVITY_SINGLE_TOP reuses a details activity
                // already on top instead of stacking a second one.
                detailIntent.putExtra("calledFromApp", true);
                detailIntent.putExtra("app", app);
                detailIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context2.startActivity(detailIntent);
                return;
            // Although it is written before case 3, this branch still matches only kinds not
            // listed in any case.
            default:
                listBinding = this.appHolder.binding;
                Context context3 = listBinding.root.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                InstallerService.startInstall(context3, this.app);
                return;
            case 3:
                AppDetails2 app2 = this.app;
                AppListItemBinding binding = this.appHolder.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.appHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(app2, "$app");
                context = binding.root.getContext();
                // getLaunchIntentForPackage returns null when the package has no launchable
                // activity or is not installed, and then the click does nothing.
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance forward by clearing the
                // activities above it.
                openAppIntent = context.getPackageManager().getLaunchIntentForPackage(app2.packageName);
                if (openAppIntent != null) {
                    openAppIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    binding.root.getContext().startActivity(openAppIntent);
                }
        }
    }
}
