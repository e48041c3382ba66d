/*
 * Keeps downloadAndInstall's state between suspensions, including stepIndex and retryCount.
 * Resuming stores the result, sets label's top bit, and calls InstallerService.downloadAndInstall
 * again with the service and this object.
 */
package app.installer;

import apps.lwnm.loveworld_appstore.service.InstallerService;

import f5.c_2;

import app.model.AppDetails2;

public final class InstallerServiceContinuation extends c_2 {
   public InstallerService installerService;
   public AppDetails2 currentApp;
   public int stepIndex;
   public int retryCount;
   public Object result;
   public int label;
   public final InstallerService service;

   public InstallerServiceContinuation(InstallerService service, c_2 completion) {
      super(completion);
      this.service = service;
   }

   @Override
   public final Object m(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return InstallerService.downloadAndInstall(this.service, this);
   }
}
