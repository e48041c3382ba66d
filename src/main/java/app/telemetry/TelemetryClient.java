/*
 * A Google Play services client for the client telemetry interface, built on the common GMS client
 * base. Its overrides return the interface descriptor, the start action, a fixed version number
 * and the feature list. They also turn the connected binder into a TelemetryServiceProxy.
 */
package app.telemetry;

import G2.j;

import H2.i_2;

import V0.m_2;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class TelemetryClient extends com.google.android.gms.common.internal.a_2 {
   public final i_2 options;

   public TelemetryClient(Context context, Looper looper, m_2 settings, i_2 options, j connectionCallbacks, j onConnectionFailedListener) {
      super(context, looper, 270, settings, connectionCallbacks, onConnectionFailedListener);
      this.options = options;
   }

   public final int g() {
      return 203400000;
   }

   /**
    * A null binder gives null. Otherwise a same-process proxy found by queryLocalInterface is
    * reused, or else the remote binder is wrapped in a new one.
    */
   public final IInterface o(IBinder iBinder) {
      if (iBinder == null) {
         return null;
      } else {
         IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
         return (IInterface)(localInterface instanceof TelemetryServiceProxy ? (TelemetryServiceProxy)localInterface : new TelemetryServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService"));
      }
   }

   public final E2.c_2[] p() {
      return P2.c_2.b;
   }

   /**
    * Always returns an empty Bundle; options is only dereferenced, so null options throw here.
    */
   public final Bundle q() {
      this.options.getClass();
      return new Bundle();
   }

   public final String r() {
      return "com.google.android.gms.common.internal.service.IClientTelemetryService";
   }

   public final String s() {
      return "com.google.android.gms.common.telemetry.service.START";
   }

   public final boolean t() {
      return true;
   }
}
