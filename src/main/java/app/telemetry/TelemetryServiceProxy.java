/*
 * A minimal IInterface that pairs a binder with its descriptor; it defines no calls and only hands
 * back the binder.
 */
package app.telemetry;

import android.os.IBinder;
import android.os.IInterface;

public final class TelemetryServiceProxy implements IInterface {
   public final IBinder binder;
   public final String descriptor;

   public TelemetryServiceProxy(IBinder binder, String descriptor) {
      this.binder = binder;
      this.descriptor = descriptor;
   }

   public final IBinder asBinder() {
      return this.binder;
   }
}
