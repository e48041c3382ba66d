/*
 * Keeps the update worker's state between suspensions. Resuming stores the result, sets label's
 * top bit, and calls the worker's f with this object.
 */
package app.installer;

import apps.lwnm.loveworld_appstore.service.CheckForUpdatesWorker;

import f5.c_2;

import n5.o_2;

public final class UpdateCheckContinuation extends c_2 {
   public CheckForUpdatesWorker worker;
   public o_2 continuation;
   public Object result;
   public int label;
   public final CheckForUpdatesWorker workerRef;

   public UpdateCheckContinuation(CheckForUpdatesWorker worker, c_2 completion) {
      super(completion);
      this.workerRef = worker;
   }

   @Override
   public final Object m(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.workerRef.f(this);
   }
}
