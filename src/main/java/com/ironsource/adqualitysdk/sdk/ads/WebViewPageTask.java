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
        if (WebViewTracker.access$15100(bridge.tracker)) {
            if (WebViewTracker.access$14900(bridge.tracker) != null && !WebViewTracker.access$14900(bridge.tracker).isEmpty()) {
                // Only pages whose URL starts with an allowed prefix are handled.
                for (String prefix : WebViewTracker.access$14900(bridge.tracker)) {
                    if (url.startsWith(prefix)) {
                        WebViewBridge.access$14900(bridge, view, url, async);
                        return;
                    }
                }
            } else {
                WebViewBridge.access$14900(bridge, view, url, async);
            }
        }
    }
}
