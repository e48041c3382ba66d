/*
 * Writes network info to the target in order: "networkType" from the value's field a, then
 * "mobileSubtype" from field b; the value is cast to n_2 first.
 */
package r2;

import java.io.IOException;

public final class g_2 implements f4.d_2 {
   public static final f4.c_2 c = f4.c_2.a("mobileSubtype");
   public static final f4.c_2 b = f4.c_2.a("networkType");
   public static final g_2 a = new g_2();

   @Override
   public final void a(Object value, Object target) throws IOException {
      v_2 networkInfo = (v_2)value;
      f4.e_2 context = (f4.e_2)target;
      n_2 info = (n_2)networkInfo;
      u_2 networkType = info.a;
      context.a(b, networkType);
      context.a(c, info.b);
   }
}
