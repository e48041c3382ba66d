/*
 * Pairs the contract that parses a raw result with the callback that receives it, as stored per
 * key in the registry's keyToInfo map.
 */
package activity.result;

import contracts.ActivityResultContract;

public final class ResultCallbackInfo {
    public final ActivityResultCallback callback;
    public final ActivityResultContract contract;

    public ResultCallbackInfo(ActivityResultContract activityResultContract, ActivityResultCallback activityResultCallback) {
        this.callback = activityResultCallback;
        this.contract = activityResultContract;
    }
}
