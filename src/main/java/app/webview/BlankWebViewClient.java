/*
 * WebViewClient subclass with no overrides, so it keeps all default WebViewClient behavior.
 */
package app.webview;

import android.webkit.WebViewClient;

public final class BlankWebViewClient extends WebViewClient {
}
