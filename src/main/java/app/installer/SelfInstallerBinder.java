/*
 * Binder given to bound clients, exposing the SelfInstallerService it was created with through a
 * public field.
 */
package app.installer;

import android.os.Binder;

import apps.lwnm.loveworld_appstore.service.SelfInstallerService;

public final class SelfInstallerBinder extends Binder {
   public final SelfInstallerService selfInstallerService;

   public SelfInstallerBinder(SelfInstallerService service) {
      this.selfInstallerService = service;
   }
}
