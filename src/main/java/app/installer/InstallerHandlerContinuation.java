/*
 * Holds InstallerService.writeApkStream's state between suspensions. Resuming stores the value,
 * sets label's top bit, and calls writeApkStream again with a null first argument and this object.
 */
package app.installer;

import apps.lwnm.loveworld_appstore.service.InstallerService;

import f5.c_2;

import app.model.AppDetails2;

public final class InstallerHandlerContinuation extends c_2 {
   public InstallerService service;
   public AppDetails2 currentApp;
   public Object result;
   public int label;
   public final InstallerService installerService;

   public InstallerHandlerContinuation(InstallerService service, c_2 completion) {
      super(completion);
      this.installerService = service;
   }

   @Override
   public final Object m(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.installerService.writeApkStream(null, this);
   }
}
