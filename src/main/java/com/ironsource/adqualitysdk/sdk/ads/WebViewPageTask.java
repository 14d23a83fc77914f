/*
 * Decides whether one page load in a WebView is passed on. When the tracker behind the bridge is
 * enabled, it calls WebViewBridge.postInvoke with the view, URL and async flag. If the tracker has
 * a non-empty prefix list, it does so only for a URL that starts with one of those prefixes.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.webkit.WebView;

final class WebViewPageTask extends BaseTask {

    private WebViewBridge bridge;
    private WebView view;
    private String url;
    private boolean async;

    WebViewPageTask(WebViewBridge bridge, WebView view, String url, boolean async) {
        super();
        this.bridge = bridge;
        this.view = view;
        this.url = url;
        this.async = async;
    }

    @Override public final void run() {
        if (WebViewTracker.isEnabled(bridge.tracker)) {
            if (WebViewTracker.getAllowedPrefixes(bridge.tracker) != null && !WebViewTracker.getAllowedPrefixes(bridge.tracker).isEmpty()) {
                // Only pages whose URL starts with an allowed prefix are handled.
                for (String prefix : WebViewTracker.getAllowedPrefixes(bridge.tracker)) {
                    if (url.startsWith(prefix)) {
                        WebViewBridge.postInvoke(bridge, view, url, async);
                        // Returning on the first match forwards a URL that fits several prefixes
                        // only once.
                        return;
                    }
                }
            } else {
                // A null or empty prefix list means no filtering, so every URL is forwarded.
                WebViewBridge.postInvoke(bridge, view, url, async);
            }
        }
    }
}
