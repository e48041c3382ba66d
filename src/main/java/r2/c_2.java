/*
 * Passes a batch's request list to the target's a method together with the static b made from the
 * name "logRequest"; the shared instance a holds no state.
 */
package r2;

import java.io.IOException;
import java.util.ArrayList;

public final class c_2 implements f4.d_2 {
   public static final f4.c_2 b = f4.c_2.a("logRequest");
   public static final c_2 a = new c_2();

   @Override
   public final void a(Object value, Object target) throws IOException {
      o_2 batch = (o_2)value;
      f4.e_2 context = (f4.e_2)target;
      ArrayList requests = ((i_2)batch).a;
      context.a(b, requests);
   }
}
