// Stand-in for the ads SDK's shrunk internal type lt0 (the ad web view's client): only the members the copied ads bridge code calls.
package dramerex;

import ads.bridge.AssetFetcher;
import android.webkit.WebViewClient;
import kotlinx.coroutines.CoroutineScope;

public class lt0 extends WebViewClient {
    public final AssetFetcher a;
    public final ct0 b;
    public final CoroutineScope c;
    public final es0 d;
    public final m6_2 e;
    public final cn0 f;

    public lt0(AssetFetcher fetcher, ct0 host, CoroutineScope scope, es0 events, m6_2 state, cn0 metrics) {
        this.a = fetcher;
        this.b = host;
        this.c = scope;
        this.d = events;
        this.e = state;
        this.f = metrics;
    }
}
