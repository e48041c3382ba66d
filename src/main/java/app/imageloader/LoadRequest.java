/*
 * A load request that holds only its callback; the constructor discards the adapter.
 */
package app.imageloader;

import J4.c_2;

public final class LoadRequest {
   public final LoadCallback callback;

   public LoadRequest(c_2 adapter, LoadCallback callback) {
      this.callback = callback;
   }
}
