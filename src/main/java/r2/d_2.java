/*
 * Writes client info to the target: "clientType" always receives the constant ANDROID_FIREBASE,
 * whatever the value holds, then "androidClientInfo" receives the value's nested info a.
 */
package r2;

import java.io.IOException;

public final class d_2 implements f4.d_2 {
   public static final f4.c_2 c = f4.c_2.a("androidClientInfo");
   public static final f4.c_2 b = f4.c_2.a("clientType");
   public static final d_2 a = new d_2();

   @Override
   public final void a(Object value, Object target) throws IOException {
      q_2 clientInfo = (q_2)value;
      f4.e_2 context = (f4.e_2)target;
      j info = (j)clientInfo;
      p_2 clientType = p_2.ANDROID_FIREBASE;
      context.a(b, clientType);
      context.a(c, info.a);
   }
}
