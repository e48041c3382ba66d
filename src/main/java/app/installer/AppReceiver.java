/*
 * A broadcast receiver whose kind picks the action and whose target is the object acted on. Kind 0
 * resumes the installer queue when online. Kind 3 marks the shown app installed once its package
 * arrives. The default, 5 from the no-argument constructor, starts a Firebase Messaging sync on a
 * connectivity change and then unregisters itself. Other kinds forward the broadcast to their
 * target.
 */
package app.installer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import apps.lwnm.loveworld_appstore.appdetail.model.AppDetails;
import apps.lwnm.loveworld_appstore.appdetail.ui.AppDetailsActivity;
import apps.lwnm.loveworld_appstore.db.AppStatus;
import apps.lwnm.loveworld_appstore.service.InstallerService;

import app.model.AppDetails2;
import app.reviews.AppInstallRunnable;

import com.google.firebase.messaging.FirebaseMessaging;

import d2.r_2;
import d2.s_2;

import t4.v_2;

public final class AppReceiver extends BroadcastReceiver {
   public final int kind;
   public Object target;

   public AppReceiver() {
      super();
      // target starts null, so it must be set before a broadcast arrives or
      // registerConnectivityReceiver runs.
      this.kind = 5;
   }

   public AppReceiver(int kind, Object target) {
      super();
      this.kind = kind;
      this.target = target;
   }

   public final void onReceive(Context context, Intent intent) {
      switch (this.kind) {
         case 0:
            InstallerService service = (InstallerService)this.target;
            // Holding the service lock makes checking busy, pendingApps and started and then
            // setting started one step, so only one broadcast starts processing.
            synchronized (service) {
               if (InstallerService.isNetworkAvailable(context)
                  && !service.busy
                  && !service.pendingApps.isEmpty()
                  && !service.started) {
                  service.started = true;
                  service.processNextApp();
               }
            }

            // Resetting started while offline, outside the lock, lets the next online broadcast
            // start the queue again.
            if (!InstallerService.isNetworkAvailable(context)) {
               service.started = false;
            }
            break;
         case 1:
            n5.i_2.f("context", context);
            n5.i_2.f("intent", intent);
            ((T0.d_2)this.target).f(intent);
            break;
         case 2:
            s_2 monitor = (s_2)this.target;
            s_2.j.execute(new r_2(monitor, 2));
            break;
         case 3:
            AppDetailsActivity activity = (AppDetailsActivity)this.target;
            AppDetails details = activity.appDetails;
            if (details != null) {
               details.setStatus(AppStatus.INSTALLED);
            }

            String expectedPackage = null;
            String installedPackage;
            if (intent != null) {
               Uri data = intent.getData();
               if (data != null) {
                  // For a package: Uri, the scheme-specific part is the package name.
                  installedPackage = data.getEncodedSchemeSpecificPart();
               } else {
                  installedPackage = null;
               }
            } else {
               installedPackage = null;
            }

            AppDetails2 app = activity.currentApp;
            if (app != null) {
               expectedPackage = app.packageName;
            }

            // Only an install of the app being shown updates the UI and unregisters the receiver;
            // other installs leave it registered.
            if (n5.i_2.a(installedPackage, expectedPackage)) {
               Log.d("Install", "Package installed: " + installedPackage);
               activity.runOnUiThread(new AppInstallRunnable(activity, 1));
               activity.unregisterReceiver(this);
            }
            break;
         case 4:
            ((V1.b_2)this.target).i();
            break;
         default:
            v_2 task = (v_2)this.target;
            // If task.a() is false, the receiver stays registered and waits for the next change.
            if (task != null && task.a()) {
               if (Log.isLoggable("FirebaseMessaging", 3)
                  || Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3)) {
                  Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
               }

               v_2 syncTask = (v_2)this.target;
               syncTask.f.getClass();
               FirebaseMessaging.b(syncTask, 0L);
               ((v_2)this.target).f.b.unregisterReceiver(this);
               // Clearing target after unregistering makes any later delivery skip this work
               // through the null check.
               this.target = null;
            }
      }
   }

   /**
    * Listens for connectivity changes on the context held by the target task, so target must
    * already be a v_2.
    */
   public void registerConnectivityReceiver() {
      if (Log.isLoggable("FirebaseMessaging", 3)
         || Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3)) {
         Log.d("FirebaseMessaging", "Connectivity change received registered");
      }

      IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
      ((v_2)this.target).f.b.registerReceiver(this, filter);
   }
}
