/*
 * Gathers small implementations for eight interfaces, and most of them are no-ops or one-line
 * delegations. Bitmaps are allocated with Bitmap.createBitmap and released by recycling. h reads
 * elapsed realtime, and k and m give a ByteBuffer wrapped in F_2 to a media retriever or
 * extractor. kind is fixed at construction and only affects n, while g and setCardElevation turn
 * insets or card shadow settings into view padding.
 */
package J4;

import D4.m_2;

import R.B0_2;
import R.D_2;

import X1.F_2;
import X1.G_2;

import android.graphics.Bitmap;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import android.view.View;

import androidx.cardview.widget.CardView;

import d2.f_2;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import o.y_2;

import q3.o_2;
import q3.p_2;

public class c_2 implements B2.a_2, m_2, R1.a_2, U3.c_2, G_2, f_2, o_2, y_2 {
   public static volatile c_2 instance;
   /**
    * A value of 2 makes n create a LinkedHashMap, and any other value gives an ArrayList.
    */
   public final int kind;

   public c_2(int kind) {
      this.kind = kind;
   }

   @Override
   public void a(o.m_2 menu, boolean closing) {
   }

   @Override
   public void b() {
   }

   @Override
   public Bitmap c(int width, int height, Bitmap.Config config) {
      return Bitmap.createBitmap(width, height, config);
   }

   @Override
   public String d() {
      return null;
   }

   @Override
   public Bitmap e(int width, int height, Bitmap.Config config) {
      return Bitmap.createBitmap(width, height, config);
   }

   @Override
   public void f(Bitmap bitmap) {
      bitmap.recycle();
   }

   /**
    * Adds the insets to padding in place, then passes all four values to D_2.k, so reusing the
    * same padding object adds the insets again. For example, in left-to-right layout a left inset
    * of 10, a right inset of 20, padding.a of 5 and padding.c of 0 give 15 and 20, while
    * right-to-left swaps the insets to give 25 and 10.
    */
   public B0_2 g(View view, B0_2 insets, p_2 padding) {
      padding.d += insets.a();
      boolean isRtl = D_2.d(view) == 1;
      int left = insets.b();
      int right = insets.c();
      // start and end paddings take the opposite horizontal insets in right-to-left layouts
      int start = padding.a;
      padding.a = start + (isRtl ? right : left);
      int end = padding.c;
      padding.c = end + (isRtl ? left : right);
      D_2.k(view, padding.a, padding.b, padding.c, padding.d);
      return insets;
   }

   @Override
   public long h() {
      return SystemClock.elapsedRealtime();
   }

   @Override
   public void i(int level) {
   }

   @Override
   public boolean j(o.m_2 menu) {
      return false;
   }

   @Override
   public void k(MediaMetadataRetriever retriever, Object data) {
      retriever.setDataSource(new F_2((ByteBuffer)data));
   }

   @Override
   public void l() {
   }

   @Override
   public void m(MediaExtractor extractor, Object data) throws IOException {
      extractor.setDataSource(new F_2((ByteBuffer)data));
   }

   @Override
   public Object n() {
      switch (this.kind) {
         case 2:
            return new LinkedHashMap();
         default:
            return new ArrayList();
      }
   }

   /**
    * Updates the background only when the elevation or either card flag differs, then sets content
    * padding. It is zero without compat padding; otherwise it is the ceilings of the t.b_2
    * results, used for left/right and top/bottom.
    */
   public void setCardElevation(V0.c_2 delegate, float elevation) {
      t.a_2 background = (t.a_2)delegate.e;
      CardView cardView = (CardView)delegate.f;
      boolean useCompatPadding = cardView.getUseCompatPadding();
      boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
      float padding = background.e;
      if (elevation != padding || background.f != useCompatPadding || background.g != preventCornerOverlap) {
         background.e = elevation;
         background.f = useCompatPadding;
         background.g = preventCornerOverlap;
         background.b(null);
         background.invalidateSelf();
      }

      if (!cardView.getUseCompatPadding()) {
         delegate.w(0, 0, 0, 0);
      } else {
         background = (t.a_2)delegate.e;
         padding = background.e;
         float radius = background.a;
         // Rounding up keeps the padding at least the computed value, so 3.2 becomes 4.
         int horizontalPadding = (int)Math.ceil(t.b_2.a(padding, radius, cardView.getPreventCornerOverlap()));
         int verticalPadding = (int)Math.ceil(t.b_2.b(padding, radius, cardView.getPreventCornerOverlap()));
         delegate.w(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
      }
   }
}
