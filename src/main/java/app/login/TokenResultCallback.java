package app.login;

import support.UiTaskRunner;

import android.util.Log;
import android.webkit.ValueCallback;

import apps.lwnm.loveworld_appstore.auth.ui.login.KingsChatWebLoginActivity;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the value of a script run in the login web view for one attempt, polling until a result
 * appears and then delivering it.
 */
public final class TokenResultCallback implements ValueCallback {

    public final KingsChatWebLoginActivity activity;

    public final int attempt;

    public TokenResultCallback(KingsChatWebLoginActivity kingsChatWebLoginActivity, int i) {
        this.activity = kingsChatWebLoginActivity;
        this.attempt = i;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        int i0 = KingsChatWebLoginActivity.INITIAL_VALUE;
        String str2 = (String) obj;
        String strZ0 = str2 != null ? kotlin.text.StringsKt.trim(str2).toString() : null;
        // An empty string or the literal null means the script had no result yet, so both count as
        // not ready.
        if (strZ0 == null || strZ0.length() == 0 || strZ0.equals("null")) {
            strZ0 = null;
        } else {
            // The script result arrives JSON-encoded; unwrap it into a plain string.
            try {
                // If unwrapping fails, the trimmed raw text is parsed as it stands.
                strZ0 = new JSONObject("{\"v\":" + strZ0 + "}").optString("v");
            } catch (Exception unused) {
            }
        }
        KingsChatWebLoginActivity kingsChatWebLoginActivity = this.activity;
        int i = this.attempt;
        if (strZ0 == null) {
            Log.d("KCWeb", "result not ready (attempt=" + i + "), retrying");
            // Polls again after 400 ms, passing the same attempt number on.
            kingsChatWebLoginActivity.handler.postDelayed(new UiTaskRunner(kingsChatWebLoginActivity, i, 2), 400L);
            return;
        }
        Log.d("KCWeb", "RESULT received");
        try {
            JSONObject jSONObject = new JSONObject(strZ0);
            JSONObject jSONObjectOptJSONObject = jSONObject.optJSONObject("data");
            if (jSONObjectOptJSONObject != null) {
                String strOptString2 = jSONObjectOptJSONObject.optString("access_token");
                Intrinsics.checkNotNullExpressionValue(strOptString2, "optString(...)");
                // Success needs a non-empty data.access_token; the whole JSON, not only the token,
                // is delivered with code -1.
                if (strOptString2.length() > 0) {
                    Log.d("KCWeb", "result OK, returning to caller");
                    kingsChatWebLoginActivity.deliverResult(-1, jSONObject.toString(), null);
                    return;
                }
            }
            kingsChatWebLoginActivity.deliverResult(0, null, "No access_token in result");
        } catch (Exception e) {
            Log.e("KCWeb", "parse error: " + e.getMessage());
            kingsChatWebLoginActivity.deliverResult(0, null, e.getMessage());
        }
    }
}
