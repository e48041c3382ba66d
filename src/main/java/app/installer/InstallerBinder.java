/*
 * Binder returned to bound clients, exposing the InstallerService instance it was created with.
 */
package app.installer;

import android.os.Binder;

import apps.lwnm.loveworld_appstore.service.InstallerService;

public final class InstallerBinder extends Binder {
   public final InstallerService installerService;

   public InstallerBinder(InstallerService service) {
      this.installerService = service;
   }
}
