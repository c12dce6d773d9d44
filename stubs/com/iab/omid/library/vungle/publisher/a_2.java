// Stand-in for the Open Measurement SDK's (Vungle build) shrunk session state publisher a_2, which no
// registry serves: the session's web view (b, read through j()), its id (a_5), and f(Date), which
// hands the time the app last came to the foreground to the web view's omidBridge.
package com.iab.omid.library.vungle.publisher;

import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.Date;

import app.omid.WebViewBridge;

public class a_2 {
    public final WeakReference<WebView> b;
    public final String a_5;

    public a_2(WebView webView, String sessionId) {
        this.b = new WeakReference<>(webView);
        this.a_5 = sessionId;
    }

    public WebView j() {
        return b.get();
    }

    public void f(Date lastActivity) {
        if (lastActivity != null) {
            WebViewBridge.INSTANCE.callBridgeMethod(j(), "setLastActivity", lastActivity.getTime());
        }
    }
}
