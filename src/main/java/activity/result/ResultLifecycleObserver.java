/*
 * Ties one registered result key to a lifecycle. On start it registers the contract and callback
 * under the key and delivers any result stored for that key; on stop it detaches the callback; on
 * destroy it unregisters the key. Results can wait in two places, values in pendingResults and raw
 * ActivityResult entries in the saved-state Bundle, and both are checked on start. Other events do
 * nothing.
 */
package activity.result;

import android.os.Bundle;

import java.util.HashMap;

import contracts.ActivityResultContract;
import lifecycle.LifecycleEvent;
import lifecycle.LifecycleEventObserver;
import lifecycle.LifecycleOwner;
import registry.ActivityResultRegistry;

public final class ResultLifecycleObserver implements LifecycleEventObserver {
    public final ActivityResultCallback callback;
    public final ActivityResultContract contract;
    public final String key;
    public final ActivityResultRegistry registry;

    public ResultLifecycleObserver(ActivityResultRegistry activityResultRegistry, String key, ActivityResultCallback activityResultCallback, ActivityResultContract activityResultContract) {
        this.registry = activityResultRegistry;
        this.key = key;
        this.callback = activityResultCallback;
        this.contract = activityResultContract;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent event) {
        boolean isStart = LifecycleEvent.ON_START.equals(event);
        String key = this.key;
        ActivityResultRegistry activityResultRegistry = this.registry;
        if (isStart) {
            HashMap keyToInfo = activityResultRegistry.keyToInfo;
            ActivityResultContract activityResultContract = this.contract;
            ActivityResultCallback activityResultCallback = this.callback;
            // Put again on every start, replacing any earlier entry for the key.
            keyToInfo.put(key, new ResultCallbackInfo(activityResultContract, activityResultCallback));
            HashMap pendingResults = activityResultRegistry.pendingResults;
            if (pendingResults.containsKey(key)) {
                Object result = pendingResults.get(key);
                // Removed before the callback runs, so a later start does not deliver the same
                // value again.
                pendingResults.remove(key);
                activityResultCallback.onResult(result);
            }
            Bundle bundle = activityResultRegistry.savedState;
            ActivityResult activityResult = (ActivityResult) bundle.getParcelable(key);
            if (activityResult != null) {
                bundle.remove(key);
                // Saved-state entries hold only the raw code and Intent, so they pass through
                // contract.parse; the pendingResults value above is handed over as stored.
                activityResultCallback.onResult(activityResultContract.parse(activityResult.data, activityResult.resultCode));
                return;
            }
            return;
        }
        if (LifecycleEvent.ON_STOP.equals(event)) {
            // Stop only drops the callback info and leaves the key registered; destroy calls
            // unregister to release it.
            activityResultRegistry.keyToInfo.remove(key);
        } else if (LifecycleEvent.ON_DESTROY.equals(event)) {
            activityResultRegistry.unregister(key);
        }
    }
}
