/*
 * Handles the string that a WebView script evaluation returns to KingsChatWebLoginActivity. An
 * empty or null result schedules another try 400 ms later. Otherwise the value is unwrapped and
 * parsed as JSON: the activity gets the full JSON with result -1 when data.access_token is
 * non-empty, or result 0 with an error message otherwise.
 */
package app.login;

import support.UiTaskRunner;

import android.util.Log;
import android.webkit.ValueCallback;

import apps.lwnm.loveworld_appstore.auth.ui.login.KingsChatWebLoginActivity;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class TokenResultCallback implements ValueCallback {

    public final KingsChatWebLoginActivity activity;

    public final int attempt;

    public TokenResultCallback(KingsChatWebLoginActivity kingsChatWebLoginActivity, int attempt) {
        this.activity = kingsChatWebLoginActivity;
        this.attempt = attempt;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object value) {
        String raw = (String) value;
        String result = raw != null ? kotlin.text.StringsKt.trim(raw).toString() : null;
        // Trimmed text that is empty or the literal null counts as not ready yet.
        if (result == null || result.length() == 0 || result.equals("null")) {
            result = null;
        } else {
            // The script result arrives JSON-encoded; unwrap it into a plain string.
            try {
                // Wrapping the text as {"v":...} lets org.json decode it: the result "abc" with
                // quotes becomes abc; if decoding throws, the trimmed text is kept.
                result = new JSONObject("{\"v\":" + result + "}").optString("v");
            } catch (Exception unused) {
            }
        }
        KingsChatWebLoginActivity kingsChatWebLoginActivity = this.activity;
        if (result == null) {
            Log.d("KCWeb", "result not ready (attempt=" + this.attempt + "), retrying");
            // The retry task carries the same attempt number and kind 2.
            kingsChatWebLoginActivity.handler.postDelayed(new UiTaskRunner(kingsChatWebLoginActivity, this.attempt, 2), 400L);
            return;
        }
        Log.d("KCWeb", "RESULT received");
        try {
            JSONObject json = new JSONObject(result);
            JSONObject data = json.optJSONObject("data");
            if (data != null) {
                String accessToken = data.optString("access_token");
                Intrinsics.checkNotNullExpressionValue(accessToken, "optString(...)");
                // optString yields an empty string when access_token is absent, so that case falls
                // to the failure below.
                if (accessToken.length() > 0) {
                    Log.d("KCWeb", "result OK, returning to caller");
                    kingsChatWebLoginActivity.deliverResult(-1, json.toString(), null);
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
