/*
 * Keeps SelfInstallerService.downloadAndInstall's state between suspensions. Resuming stores the
 * result, sets label's top bit, and re-enters downloadAndInstall with the service, a null argument
 * and this object.
 */
package app.installer;

import apps.lwnm.loveworld_appstore.service.SelfInstallerService;

import f5.c_2;

public final class SelfInstallerContinuation extends c_2 {
   public SelfInstallerService service;
   public Object result;
   public int label;
   public final SelfInstallerService selfInstallerService;

   public SelfInstallerContinuation(SelfInstallerService service, c_2 completion) {
      super(completion);
      this.selfInstallerService = service;
   }

   @Override
   public final Object m(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return SelfInstallerService.downloadAndInstall(this.selfInstallerService, null, this);
   }
}
