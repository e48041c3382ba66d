/*
 * Starts a registered activity-result request. launch looks up the request code mapped to this
 * launcher's key in the registry, marks the key pending, and hands the code, contract and input to
 * the registry to dispatch. The key must be registered first, or launch throws.
 */
package activity.result;

import java.util.HashMap;

import contracts.ActivityResultContract;
import contracts.ActivityResultLauncher;
import registry.ActivityResultRegistry;

public final class ResultLauncher extends ActivityResultLauncher {
    public final ActivityResultContract contract;
    /**
     * Chosen at construction; launch takes the same lookup, pending and dispatch steps for 0 as
     * for any other value.
     */
    public final int kind;
    public final String key;
    public final ActivityResultRegistry registry;

    public ResultLauncher(ActivityResultRegistry activityResultRegistry, String key, ActivityResultContract activityResultContract, int i) {
        this.kind = i;
        this.registry = activityResultRegistry;
        this.key = key;
        this.contract = activityResultContract;
    }

    public final void launch(Object input) {
        switch (this.kind) {
            case 0:
                ActivityResultRegistry activityResultRegistry = this.registry;
                HashMap keyToRequestCode = activityResultRegistry.keyToRequestCode;
                String key = this.key;
                Integer requestCode = (Integer) keyToRequestCode.get(key);
                ActivityResultContract activityResultContract = this.contract;
                // A null code means the key is not in keyToRequestCode, so nothing is marked
                // pending and control falls to the IllegalStateException.
                if (requestCode != null) {
                    // The key is marked pending before dispatchLaunch runs, so it is already
                    // recorded by the time the request goes out.
                    activityResultRegistry.pendingKeys.add(key);
                    try {
                        activityResultRegistry.dispatchLaunch(requestCode.intValue(), activityResultContract, input);
                        return;
                    } catch (Exception e) {
                        activityResultRegistry.pendingKeys.remove(key);
                        throw e;
                    }
                }
                throw new IllegalStateException(
                        "Attempting to launch an unregistered ActivityResultLauncher with contract " + activityResultContract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
            default:
                ActivityResultRegistry activityResultRegistry2 = this.registry;
                HashMap keyToRequestCode2 = activityResultRegistry2.keyToRequestCode;
                String key2 = this.key;
                Integer requestCode2 = (Integer) keyToRequestCode2.get(key2);
                ActivityResultContract activityResultContract2 = this.contract;
                // Same lookup, pending mark and rollback as the first branch.
                if (requestCode2 != null) {
                    activityResultRegistry2.pendingKeys.add(key2);
                    try {
                        activityResultRegistry2.dispatchLaunch(requestCode2.intValue(), activityResultContract2, input);
                        return;
                    } catch (Exception e2) {
                        activityResultRegistry2.pendingKeys.remove(key2);
                        throw e2;
                    }
                }
                throw new IllegalStateException(
                        "Attempting to launch an unregistered ActivityResultLauncher with contract " + activityResultContract2 + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
        }
    }
}
