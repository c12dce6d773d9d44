package common;

import android.webkit.WebView;

import app.omid.WebViewBridge;

/**
 * Stand-in for the Open Measurement SDK's main-thread task that WebViewBridge posts to the
 * WebView's handler: kind 1 evaluates the bridge script on that thread.
 */
public final class MainThreadTask implements Runnable {
    private final Object owner;
    private final WebView webView;
    private final String script;
    private final int kind;

    public MainThreadTask(Object owner, WebView webView, String script, int kind) {
        this.owner = owner;
        this.webView = webView;
        this.script = script;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            WebViewBridge.evaluateScript(webView, script);
        }
    }
}
