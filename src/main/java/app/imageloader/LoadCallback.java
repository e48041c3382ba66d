/*
 * Callback for an image load's outcome: a loaded drawable, a cancellation or an error.
 */
package app.imageloader;

public interface LoadCallback {
   void onLoaded(String key, M4.a_2 drawable);

   void onCancel();

   void onError(I2.b_2 error);
}
