/*
 * Keeps a lifecycle registry together with a raw list named callbacks, which starts empty; the
 * reference is final but the list stays mutable.
 */
package activity.result;

import java.util.ArrayList;

import lifecycle.LifecycleRegistry;

public final class ResultCallbackRegistry {
    public final ArrayList callbacks;
    public final LifecycleRegistry registry;

    public ResultCallbackRegistry(LifecycleRegistry lifecycleRegistry) {
        this.registry = lifecycleRegistry;
        this.callbacks = new ArrayList();
    }
}
