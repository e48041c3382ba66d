/*
 * Handles a click on an app row, with the int action passed to the constructor choosing what
 * happens. Actions 0, 1, 4 and 5 open AppDetailsActivity for the stored app. Action 2 launches the
 * installed package. Action 3 and any other value start an install through InstallerService. Every
 * branch takes its Context from the holder's binding root view, so the holder must stay attached
 * to a row when the click arrives.
 */
package app.listing;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import apps.lwnm.loveworld_appstore.appdetail.ui.AppDetailsActivity;
import apps.lwnm.loveworld_appstore.service.InstallerService;

import databinding.AppRowBinding;
import app.model.AppDetails2;
import kotlin.jvm.internal.Intrinsics;

public final class AppActionListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. No value is rejected: anything outside 0 to 5 reaches the
     * default branch and starts an install.
     */
    public final int action;
    public final AppItemHolder holder;
    public final AppDetails2 app;

    /**
     * Stores its arguments as given without checking them; the null checks happen only inside
     * onClick, when the click fires.
     */
    public AppActionListener(AppItemHolder appItemHolder, AppDetails2 appDetails2, int action) {
        this.action = action;
        this.holder = appItemHolder;
        this.app = appDetails2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppDetails2 appDetails2 = this.app;
        AppItemHolder appItemHolder = this.holder;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(appItemHolder, "this$0");
                Intrinsics.checkNotNullParameter(appDetails2, "$app");
                // The context belongs to the row's root view, so the details screen is started
                // from whatever context hosts the list.
                Context context = appItemHolder.binding.root.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                Intent intent = new Intent(context, AppDetailsActivity.class);
                // The app travels as an Intent extra, so AppDetails2 must be Parcelable or
                // Serializable for this putExtra overload to compile; "calledFromApp" is always
                // true from this listener.
                intent.putExtra("calledFromApp", true);
                intent.putExtra("app", appDetails2);
                // FLAG_ACTIVITY_SINGLE_TOP reuses the details screen if it is already on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
                break;
            // Case 1 builds the same details intent as case 0.
            case 1:
                Intrinsics.checkNotNullParameter(appItemHolder, "this$0");
                Intrinsics.checkNotNullParameter(appDetails2, "$app");
                Context context1 = appItemHolder.binding.root.getContext();
                Intrinsics.checkNotNullExpressionValue(context1, "getContext(...)");
                Intent intent1 = new Intent(context1, AppDetailsActivity.class);
                intent1.putExtra("calledFromApp", true);
                intent1.putExtra("app", appDetails2);
                intent1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context1.startActivity(intent1);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(appItemHolder, "this$0");
                Intrinsics.checkNotNullParameter(appDetails2, "$app");
                AppRowBinding binding = appItemHolder.binding;
                // getLaunchIntentForPackage returns null when the package has no launcher entry or
                // is not installed; the click then does nothing.
                Intent launchIntentForPackage = binding.root.getContext().getPackageManager().getLaunchIntentForPackage(appDetails2.packageName);
                if (launchIntentForPackage != null) {
                    // FLAG_ACTIVITY_CLEAR_TOP makes Android clear the activities stacked above the
                    // target's activity if it is already running in the task, rather than adding a
                    // second copy on top.
                    launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    binding.root.getContext().startActivity(launchIntentForPackage);
                }
                break;
            // Unlike the other cases, this branch calls InstallerService.startInstall without
            // first running the parameter null checks.
            case 3:
                Context context2 = appItemHolder.binding.root.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                InstallerService.startInstall(context2, appDetails2);
                break;
            // Cases 4 and 5 open the same details screen as case 0.
            case 4:
                Intrinsics.checkNotNullParameter(appItemHolder, "this$0");
                Intrinsics.checkNotNullParameter(appDetails2, "$app");
                Context context3 = appItemHolder.binding.root.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                Intent intent2 = new Intent(context3, AppDetailsActivity.class);
                intent2.putExtra("calledFromApp", true);
                intent2.putExtra("app", appDetails2);
                intent2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context3.startActivity(intent2);
                break;
            case 5:
                Intrinsics.checkNotNullParameter(appItemHolder, "this$0");
                Intrinsics.checkNotNullParameter(appDetails2, "$app");
                Context context4 = appItemHolder.binding.root.getContext();
                Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
                Intent intent3 = new Intent(context4, AppDetailsActivity.class);
                intent3.putExtra("calledFromApp", true);
                intent3.putExtra("app", appDetails2);
                intent3.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context4.startActivity(intent3);
                break;
            // Any action not listed above lands here and behaves exactly like case 3.
            default:
                Context context5 = appItemHolder.binding.root.getContext();
                Intrinsics.checkNotNullExpressionValue(context5, "getContext(...)");
                InstallerService.startInstall(context5, appDetails2);
                break;
        }
    }
}
