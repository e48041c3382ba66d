/*
 * STAND-IN for the KingsChat SDK (the SDK is not available): only the members the app calls.
 */
package auth;

import android.content.Intent;
import android.util.SparseArray;

import activityresults.ActivityResultHandler;
import kingschat.sdk.LoginManager;

/**
 * The SDK's callback manager: the activity hands it its activity results, and it passes each to
 * the callback registered under that request code.
 */
public final class CallbackManager implements ActivityResultHandler {
    public final SparseArray<LoginManager.Callback> callbacks = new SparseArray<>();

    @Override
    public boolean handle(int requestCode, int resultCode, Intent data) {
        LoginManager.Callback callback = callbacks.get(requestCode);
        return callback != null && callback.onActivityResult(resultCode, data);
    }
}
