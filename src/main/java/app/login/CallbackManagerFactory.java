package app.login;

import m5.a_2;
import n5.j;

import auth.CallbackManager;

/**
 * Builds a new CallbackManager on every call; INSTANCE shares the factory, not a manager.
 */
public final class CallbackManagerFactory extends j implements a_2 {

    public static final CallbackManagerFactory INSTANCE = new CallbackManagerFactory(0);

    @Override
    public final Object b() {
        return new CallbackManager();
    }

    public CallbackManagerFactory(int i) {
        super(i);
    }
}
