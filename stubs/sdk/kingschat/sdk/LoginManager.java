/*
 * STAND-IN for the KingsChat SDK (the SDK is not available): only the members the app calls.
 * The real SDK asks the KingsChat app for the user's consent and returns its answer to the calling
 * activity's onActivityResult under REQUEST_CODE. This stand-in does not open the KingsChat app: it
 * answers at once as the SDK would after the user agreed, with a fresh authorization code, which
 * the token endpoint (the stub server's /oauth2/token) exchanges for tokens.
 */
package kingschat.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.BotSettings;

import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.List;

/** The SDK's sign-in manager: one shared instance, and the callback wrapper it registers. */
public final class LoginManager {
    /** Request code under which the consent answer reaches the calling activity. */
    public static final int REQUEST_CODE = 42;
    public static final String EXTRA_CODE = "code";
    public static final String EXTRA_ERROR = "error";

    public static volatile LoginManager instance;

    public LoginManager(int flags) {
    }

    /**
     * Starts a sign-in with the given scopes for the KingsChat app named in
     * {@link BotSettings#kcPackageName}. The answer arrives after the caller's click handler has
     * returned (so its callback is registered by then), through the activity's onActivityResult.
     */
    public static void logIn(Activity activity, List<String> scopes) {
        Intent consent = new Intent("kingschat.sdk.action.LOGIN")
                .setPackage(BotSettings.kcPackageName)
                .putExtra("client_id", BotSettings.botId)
                .putExtra("scopes", scopes.toArray(new String[0]));
        byte[] bytes = new byte[12];
        new SecureRandom().nextBytes(bytes);
        StringBuilder code = new StringBuilder("kc-");
        for (byte b : bytes) {
            code.append(String.format("%02x", b));
        }
        Intent answer = new Intent(consent).putExtra(EXTRA_CODE, code.toString());
        new Handler(Looper.getMainLooper()).post(() -> deliver(activity, Activity.RESULT_OK, answer));
    }

    private static void deliver(Activity activity, int resultCode, Intent data) {
        try {
            for (Class<?> c = activity.getClass(); c != null; c = c.getSuperclass()) {
                try {
                    Method m = c.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    m.setAccessible(true);
                    m.invoke(activity, REQUEST_CODE, resultCode, data);
                    return;
                } catch (NoSuchMethodException ignored) {
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hands the consent answer for REQUEST_CODE to the app's {@link LoginCallback}. */
    public static final class Callback {
        public final LoginManager manager;
        public final LoginCallback callback;

        public Callback(LoginManager manager, LoginCallback callback) {
            this.manager = manager;
            this.callback = callback;
        }

        public boolean onActivityResult(int resultCode, Intent data) {
            String code = data != null ? data.getStringExtra(EXTRA_CODE) : null;
            String error = data != null ? data.getStringExtra(EXTRA_ERROR) : null;
            if (resultCode == Activity.RESULT_OK && code != null && !code.isEmpty()) {
                callback.onSuccess(code);
            } else if (error != null) {
                callback.onError(new Exception(error));
            } else {
                callback.onCancel();
            }
            return true;
        }
    }
}
