/*
 * Runs the KingsChat web sign-in inside a WebView and hands its outcome back to the calling
 * activity through setResult. onCreate builds a full-screen WebView with a centred progress bar,
 * turns on JavaScript and DOM storage, installs the chrome and page clients and loads the sign-in
 * page. pollForResult asks the page for window.KC_OAUTH_RESULT through evaluateJavascript, with
 * TokenResultCallback receiving each answer, and gives up with an error once the attempt number
 * passes 10. deliverResult puts the JSON or the error into the extras that LoginActivity reads,
 * then finishes; the resultDelivered flag lets only the first outcome through.
 */
package apps.lwnm.loveworld_appstore.auth.ui.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import app.profile.LoginWebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.login.TokenResultCallback;
import app.login.KingsChatWebChromeClient;

public final class KingsChatWebLoginActivity extends AppCompatActivity {

    private static final String TAG = "KCWeb";

    public static final String EXTRA_RESULT_JSON = "extra_result_json";
    public static final String EXTRA_ERROR       = "extra_error";

    public WebView webView;
    /**
     * Once true, both deliverResult and pollForResult return at once.
     */
    public boolean resultDelivered = false;
    public ProgressBar progressBar;
    /**
     * Bound to the main looper; onDestroy and deliverResult each remove all of its pending
     * callbacks and messages, because a null token matches everything.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Remote debugging of the process's WebViews, only in a debuggable build.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        FrameLayout container = new FrameLayout(this);

        webView = new WebView(this);
        container.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Added after the WebView, so the FrameLayout draws it on top of the page.
        progressBar = new ProgressBar(this);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        container.addView(progressBar, lp);

        setContentView(container);

        // Web settings
        WebSettings settings = webView.getSettings();
        // evaluateJavascript in pollForResult needs JavaScript enabled to read the page's result
        // object.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUserAgentString(
                "Mozilla/5.0 (Linux; Android 12) AppleWebKit/537.36 " +
                        "(KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36"
        );

        // Lets pages in this WebView set cookies for domains other than the one loaded.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

        webView.setWebChromeClient(new KingsChatWebChromeClient());

        // ===== Custom WebViewClient wiring =====
        webView.setWebViewClient(new LoginWebViewClient(this, 1));

        final String url =
                "https://accounts.kingschat.online/log-in?clientId=YOUR_CLIENT_ID";
        Log.d(TAG, "LOADING " + url);
        webView.loadUrl(url);
    }

    @Override
    public final void onDestroy() {
        // Pending handler work is dropped before the WebView is destroyed, so nothing queued runs
        // against it afterwards.
        handler.removeCallbacksAndMessages(null);
        // webView is assigned only in onCreate, hence the null check.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    // ===== Helpers =====

    /**
     * Delivers the OAuth result JSON (or an error message) to the caller and finishes. Idempotent.
     */
    public final void deliverResult(int resultCode, @Nullable String resultJson, @Nullable String error) {
        if (resultDelivered) return;
        resultDelivered = true;
        handler.removeCallbacksAndMessages(null);

        Intent data = new Intent();
        if (resultJson != null) data.putExtra(EXTRA_RESULT_JSON, resultJson);
        if (error != null)      data.putExtra(EXTRA_ERROR, error);

        // The code is compared with Activity constants by the caller: 0 is RESULT_CANCELED, so the
        // give-up path below reaches LoginActivity's cancel branch with its error text shown.
        setResult(resultCode, data);
        finish();
    }

    /**
     * Reads `window.KC_OAUTH_RESULT` from the page; gives up with an error once the attempt number
     * exceeds 10.
     */
    public final void pollForResult(final int attempt) {
        if (resultDelivered) return;

        // The parameter counts attempts made; the check fails from the eleventh
        // call on, and the caller then gets an error.
        if (attempt > 10) {
            Log.e(TAG, "GAVE UP: window.KC_OAUTH_RESULT never appeared");
            deliverResult(0, null, "No KingsChat login result");
            return;
        }

        // The script returns the result object as JSON text, or null when it is absent, and the
        // try/catch also turns any exception into null; evaluateJavascript passes that value to
        // the callback encoded as a JSON string, so an absent result arrives as the text "null".
        webView.evaluateJavascript(
                "(function(){try{return window.KC_OAUTH_RESULT?JSON.stringify(window.KC_OAUTH_RESULT):null;}catch(e){return null;}})();",
                new TokenResultCallback(this, attempt));
    }
}
