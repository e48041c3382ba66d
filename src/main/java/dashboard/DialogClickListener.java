/*
 * Answers dialog buttons for DashboardActivity, with the id set at construction choosing the
 * action and the pressed button ignored. Id 1 sends the user to the settings that allow installing
 * from this app, and every other id closes the activity.
 */
package dashboard;

import apps.lwnm.loveworld_appstore.R;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import apps.lwnm.loveworld_appstore.dashboard.ui.DashboardActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
   public final int id;
   public final DashboardActivity activity;

   public DialogClickListener(DashboardActivity activity, int id) {
      this.id = id;
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      int id = this.id;
      DashboardActivity activity = this.activity;
      switch(id) {
      case 0:
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
         activity.finish();
         break;
      case 1:
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
         Intent intent;
         // API 26 and later have a per-app unknown-sources screen addressed by this package's URI;
         // older versions only offer the general security settings.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.fromParts("package", activity.getPackageName(), null));
         } else {
            intent = new Intent("android.settings.SECURITY_SETTINGS");
         }

         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

         // A device without that settings screen throws ActivityNotFoundException, which becomes a
         // short toast instead of a crash; the install hint toast below is shown in both cases.
         try {
            activity.startActivity(intent);
         } catch (ActivityNotFoundException exception) {
            Toast.makeText(activity, "Action not supported on this device", Toast.LENGTH_SHORT).show();
         }

         Toast.makeText(activity, R.string.install_permission_hint, Toast.LENGTH_LONG).show();
         break;
      default:
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
         activity.finish();
      }

   }
}
