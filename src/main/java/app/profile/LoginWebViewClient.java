/*
 * Watches page loads in a web view for one of two host activities, picked by kind. For the plain
 * web view screen it hides the binding's progress bar when a page finishes. For the web login
 * screen it shows and hides that screen's progress bar, logs each page and error, and hands off to
 * the activity when the OAuth callback page finishes. The host is cast to the matching activity
 * type inside each callback, so a host of the wrong type fails with ClassCastException only when
 * that callback fires.
 */
package app.profile;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import apps.lwnm.loveworld_appstore.auth.ui.login.KingsChatWebLoginActivity;
import apps.lwnm.loveworld_appstore.dashboard.ui.profile.WebViewActivity;

import androidx.appcompat.app.AppCompatActivity;

import webview.WebViewBinding;

import kotlin.jvm.internal.Intrinsics;


// Kind 0 serves the plain web view screen, kind 1 the KingsChat web login.
public final class LoginWebViewClient extends WebViewClient {
    public final int kind;
    public final AppCompatActivity host;

    public LoginWebViewClient(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Only kind 1 takes the login path here; every other kind defers to the base
        // WebViewClient.
        switch (kind) {
            case 1: {
                View progress = ((KingsChatWebLoginActivity) host).progressBar;
                if (progress != null) {
                    progress.setVisibility(View.VISIBLE);
                    Log.d("KCWeb", "PAGE_START   " + url);
                    return;
                }
                // The progress bar is a lateinit field that is still unset. This call always
                // throws, and the throw null after it only tells Java the branch ends.
                Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                throw null;
            }
            default:
                super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // Here only kind 0 is the plain screen, and every other kind takes the login path.
        switch (kind) {
            case 0: {
                super.onPageFinished(view, url);
                WebViewBinding binding = ((WebViewActivity) host).binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.progressBar.setVisibility(View.GONE);
                return;
            }
            default: {
                Log.d("KCWeb", "PAGE_FINISH  " + url);
                KingsChatWebLoginActivity activity = (KingsChatWebLoginActivity) host;
                View progress = activity.progressBar;
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                    // A null url skips the check. Only a finished page whose address contains the
                    // OAuth callback path calls pollForResult with 0. Other pages just hide the
                    // progress bar.
                    if (url != null && url.contains("api.storefront.example/api/kc/oauth/callback")) {
                        Log.d("KCWeb", ">>> callback URL detected, reading window.KC_OAUTH_RESULT");
                        activity.pollForResult(0);
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                throw null;
            }
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        switch (kind) {
            case 1: {
                // Each field is read behind a null check, so logging never dereferences a missing
                // error or request. A missing value shows as the text null in the log.
                Integer code = error != null ? Integer.valueOf(error.getErrorCode()) : null;
                CharSequence description = error != null ? error.getDescription() : null;
                Uri requestUrl = request != null ? request.getUrl() : null;
                Log.e("KCWeb", "NET_ERROR  code=" + code + " " + description + " url=" + requestUrl);
                return;
            }
            default:
                super.onReceivedError(view, request, error);
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        switch (kind) {
            case 1: {
                Integer status = errorResponse != null ? Integer.valueOf(errorResponse.getStatusCode()) : null;
                Uri requestUrl = request != null ? request.getUrl() : null;
                Log.e("KCWeb", "HTTP_ERROR status=" + status + " url=" + requestUrl);
                return;
            }
            default:
                super.onReceivedHttpError(view, request, errorResponse);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        switch (kind) {
            case 1: {
                Integer primaryError = error != null ? Integer.valueOf(error.getPrimaryError()) : null;
                String errorUrl = error != null ? error.getUrl() : null;
                Log.e("KCWeb", "SSL_ERROR  " + primaryError + " url=" + errorUrl);
                // Cancelling the handler stops the load instead of going on past the certificate
                // error.
                if (handler != null) handler.cancel();
                return;
            }
            default:
                super.onReceivedSslError(view, handler, error);
        }
    }
}
