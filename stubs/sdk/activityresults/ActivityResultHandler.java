/*
 * STAND-IN for the KingsChat SDK (the SDK is not available): only the members the app calls.
 */
package activityresults;

import android.content.Intent;

/** Takes an activity result; true when it was meant for this handler. */
public interface ActivityResultHandler {
    boolean handle(int requestCode, int resultCode, Intent data);
}
