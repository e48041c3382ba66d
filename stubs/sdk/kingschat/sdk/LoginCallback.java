/*
 * STAND-IN for the KingsChat SDK (the SDK is not available): only the members the app calls.
 */
package kingschat.sdk;

/**
 * Receives the outcome of a KingsChat sign-in started with {@link LoginManager#logIn}: the
 * authorization code once the user agreed, a cancel, or an error.
 */
public interface LoginCallback {
    void onSuccess(String code);

    void onCancel();

    void onError(Exception error);
}
