/*
 * Zero-argument function whose every invoke returns a new CallbackManager; INSTANCE is the shared
 * function, built with arity 0 to match Function0.
 */
package app.login;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import auth.CallbackManager;

public final class CallbackManagerFactory extends Lambda implements Function0 {

    public static final CallbackManagerFactory INSTANCE = new CallbackManagerFactory(0);

    @Override
    public final Object invoke() {
        return new CallbackManager();
    }

    public CallbackManagerFactory(int arity) {
        super(arity);
    }
}
