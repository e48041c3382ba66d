/*
 * Chrome client that logs a WebView page's console messages and load progress to the debug log
 * under tag KCWeb.
 */
package app.login;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;


import kotlin.jvm.internal.Intrinsics;

public final class KingsChatWebChromeClient extends WebChromeClient {

    @Override // android.webkit.WebChromeClient
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Intrinsics.checkNotNullParameter(consoleMessage, "m");
        String message = consoleMessage.message();
        String sourceId = consoleMessage.sourceId();
        int lineNumber = consoleMessage.lineNumber();
        Log.d("KCWeb", "CONSOLE   " + message + " @" + sourceId + ":" + lineNumber);
        // Returning true marks the console message as handled by this client.
        return true;
    }

    @Override // android.webkit.WebChromeClient
    public final void onProgressChanged(WebView webView, int newProgress) {
        // Progress runs 0 to 100; a null view logs url=null instead of failing.
        Log.d("KCWeb", "PROGRESS  " + newProgress + "%   url=" + (webView != null ? webView.getUrl() : null));
    }
}
