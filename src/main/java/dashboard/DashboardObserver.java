/*
 * Reacts to the dashboard's observed values on behalf of DashboardActivity: one instance is made
 * per id, and each invoke casts its argument to the type that id expects. Id 0 may open an update
 * dialog built from AppInfo, id 1 shows or hides the toolbar badge from the unread count, and the
 * rest show errors. Status ordinal 3 in either model sends the user back to login. Views are
 * reached through activity.binding, which must be set before any value arrives.
 */
package dashboard;

import apps.lwnm.loveworld_appstore.R;
import android.view.View;
import com.google.android.material.snackbar.Snackbar;
import kotlin.Unit;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RelativeLayout;

import apps.lwnm.loveworld_appstore.api.model.appinfo.AppInfo;
import apps.lwnm.loveworld_appstore.auth.ui.login.LoginActivity;
import apps.lwnm.loveworld_appstore.dashboard.ui.DashboardActivity;

import databinding.DashboardBinding;

import app.profile.DialogActionListener;

import model.UiState;
import state.NotificationsModel;

import kotlin.jvm.functions.Function1;

import status.ResultStatus;

/**
 * The id picks the handler: 0 takes AppInfo, 1 takes the unread count (UiState), and any other id
 * takes a NotificationsModel. It always returns Unit.
 */
public final class DashboardObserver extends kotlin.jvm.internal.Lambda implements Function1 {
   /**
    * Fixed at construction; an id paired with the wrong value type makes the cast in invoke fail
    * with ClassCastException.
    */
   public final int id;
   public final DashboardActivity activity;

   public DashboardObserver(DashboardActivity activity, int id) {
      super(1);
      this.id = id;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      int id = this.id;
      Unit unit = Unit.INSTANCE;
      DashboardActivity activity = this.activity;
      switch(id) {
      case 0:
         AppInfo info = (AppInfo)value;
         // A null AppInfo does nothing, but a non-null one with a null version code throws from
         // checkNotNull.
         if (info != null) {
            Integer versionCode = info.getVersionCode();
            kotlin.jvm.internal.Intrinsics.checkNotNull(versionCode);
            // Only codes above 3018 prompt: 3019 opens the dialog, while 3018 or lower returns
            // without showing anything.
            if (versionCode > 3018) {
               DialogActionListener updateListener = new DialogActionListener(activity, 1, info);
               DashboardNoOpClickListener laterListener = new DashboardNoOpClickListener(1);
               String title = activity.getString(R.string.app_update_title);
               kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
               String message = activity.getString(R.string.app_update_message, new Object[]{info.getVersionName()});
               kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
               String[] labels;
               String label;
               // A forced update offers update_now alone; otherwise it offers update_now and
               // later, in that order, matching the listener array built next.
               if (info.getForcedUpdate()) {
                  labels = new String[1];
                  label = activity.getString(R.string.update_now);
                  kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                  labels[0] = label;
               } else {
                  labels = new String[2];
                  String updateLabel = activity.getString(R.string.update_now);
                  kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(updateLabel, "getString(...)");
                  labels[0] = updateLabel;
                  label = activity.getString(R.string.later);
                  kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                  labels[1] = label;
               }

               DialogInterface.OnClickListener[] listeners;
               if (info.getForcedUpdate()) {
                  listeners = new DialogInterface.OnClickListener[]{updateListener};
               } else {
                  // Index 0 of both arrays is the update action and index 1 the dismiss action, so
                  // labels and listeners must stay in step.
                  listeners = new DialogInterface.OnClickListener[]{updateListener, laterListener};
               }

               // A forced update cannot be dismissed by back or an outside tap, which leaves
               // update_now as the only way out.
               boolean cancelable = !info.getForcedUpdate();
               com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity, R.style.AlertDialogTheme);
               builder.setTitle(title);
               builder.setMessage(message);
               // Buttons are added only when the arrays are non-empty and of equal length; the
               // first becomes the positive button and the second the negative one.
               if (labels.length != 0 && labels.length == listeners.length) {
                  String positiveLabel = labels[0];
                  DialogInterface.OnClickListener positiveListener = listeners[0];
                  builder.setPositiveButton(positiveLabel, positiveListener);
                  if (labels.length > 1) {
                     String negativeLabel = labels[1];
                     DialogInterface.OnClickListener negativeListener = listeners[1];
                     builder.setNegativeButton(negativeLabel, negativeListener);
                  }

                  if (labels.length > 2) {
                     String thirdLabel = labels[2];
                     DialogInterface.OnClickListener thirdListener = listeners[2];
                     builder.setPositiveButton(thirdLabel, thirdListener);
                  }
               }

               builder.setCancelable(cancelable);
               builder.create().show();
            }
         }
         break;
      case 1:
         UiState event = (UiState)value;
         ResultStatus status = event.status;
         String count = event.count;
         int ordinal = status.ordinal();
         // Ordinal 0 updates the badge, 1 shows a snackbar, 3 goes to login, and any other ordinal
         // changes nothing.
         if (ordinal != 0) {
            if (ordinal != 1) {
               if (ordinal == 3) {
                  // CLEAR_TOP plus finish leaves the login screen in front with the dashboard
                  // closed.
                  Intent intent = new Intent(activity, LoginActivity.class);
                  intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                  activity.startActivity(intent);
                  activity.finish();
               }
            } else {
               DashboardBinding binding = activity.binding;
               if (binding == null) {
                  kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               RelativeLayout root = binding.root;
               kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
               String errorMessage = event.message;
               // The error text is required: a null message throws here instead of showing an
               // empty snackbar.
               kotlin.jvm.internal.Intrinsics.checkNotNull(errorMessage);
               Snackbar.make(root, errorMessage, Snackbar.LENGTH_LONG).show();
            }
         } else if (!count.equals("") && Integer.parseInt(count) > 0) {
            // The badge shows only for a numeric count above zero: "3" shows it, while "" or "0"
            // hides it. count must be non-null, and a non-numeric value makes parseInt throw
            // NumberFormatException.
            DashboardBinding binding = activity.binding;
            if (binding == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            binding.toolbar.badgeView.setVisibility(View.VISIBLE);
         } else {
            DashboardBinding binding = activity.binding;
            if (binding == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            binding.toolbar.badgeView.setVisibility(View.GONE);
         }
         break;
      default:
         NotificationsModel installEvent = (NotificationsModel)value;
         // NotificationsModel is handled the same way minus the badge: ordinal 1 shows its message
         // in a snackbar, 3 goes to login, and others are ignored.
         int statusOrdinal = installEvent.status.ordinal();
         if (statusOrdinal != 1) {
            if (statusOrdinal == 3) {
               Intent intent = new Intent(activity, LoginActivity.class);
               intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
               activity.startActivity(intent);
               activity.finish();
            }
         } else {
            DashboardBinding binding = activity.binding;
            if (binding == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            RelativeLayout root = binding.root;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            String errorMessage = installEvent.message;
            kotlin.jvm.internal.Intrinsics.checkNotNull(errorMessage);
            Snackbar.make(root, errorMessage, Snackbar.LENGTH_LONG).show();
         }
      }

      // Every path returns Unit, so the result carries nothing for the caller.
      return unit;
   }
}
