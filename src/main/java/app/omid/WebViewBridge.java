/*
 * Builds a JavaScript call to a method of window.omidBridge and runs it in a WebView on the thread
 * of that view's handler. Parameters are joined with commas: null is written as null, and any
 * other non-string object is written through its string form. For method setState with the
 * parameters "foregrounded" and 3, the script is
 * if(window.omidBridge!==undefined){omidBridge.setState("foregrounded",3)}. A null view makes
 * callBridgeMethod do nothing.
 */
package app.omid;

import common.MainThreadTask;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

public final class WebViewBridge {
    public static final WebViewBridge INSTANCE = new WebViewBridge();

    public final void callBridgeMethod(WebView webView, String method, Object... params) {
        if (webView != null) {
            StringBuilder sb = new StringBuilder(128);
            sb.append("if(window.omidBridge!==undefined){omidBridge.").append(method).append("(");
            if (params.length > 0) {
                for (Object obj : params) {
                    if (obj == null) {
                        sb.append("null");
                    } else if (obj instanceof String) {
                        // JSON objects are passed as-is, plain strings are quoted
                        String param = obj.toString();
                        if (!param.startsWith("{")) {
                            sb.append('"').append(param).append('"');
                        } else {
                            sb.append(param);
                        }
                    } else {
                        sb.append(obj);
                    }
                    sb.append(",");
                }
                // Removes the comma added after the last parameter; with no parameters this step
                // is skipped, which gives method().
                sb.setLength(sb.length() - 1);
            }
            sb.append(")}");
            String script = sb.toString();
            // A view with no handler falls back to a handler on the main looper.
            Handler handler = webView.getHandler();
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            // On the handler's own thread the script runs at once; on any other thread a
            // MainThreadTask carrying the view and script is posted to that handler.
            if (Looper.myLooper() == handler.getLooper()) {
                evaluateScript(webView, script);
            } else {
                handler.post(new MainThreadTask(this, webView, script, 1));
            }
        }
    }

    public static void evaluateScript(WebView webView, String script) {
        // Null views and null or empty scripts are ignored.
        if (webView != null && !TextUtils.isEmpty(script)) {
            try {
                try {
                    webView.evaluateJavascript(script, null);
                } catch (IllegalStateException e) {
                    // If evaluateJavascript throws IllegalStateException, the script is retried as
                    // a javascript: URL through loadUrl.
                    StringBuilder sb = new StringBuilder("javascript: ");
                    sb.append(script);
                    webView.loadUrl(sb.toString());
                }
            } catch (Exception ex) {
                // Any other exception is swallowed, so callers never see a failure.
                ex.getMessage();
            }
        }
    }
}
