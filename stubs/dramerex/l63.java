// Stand-in for the ads SDK's shrunk internal type l63: only the members the copied ads bridge code calls.
package dramerex;

import ads.bridge.BinderStub;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

/** The callback binder of a signals request: its first token completes h; a payload is kept. */
public class l63 extends BinderStub {
    public final AtomicBoolean f = new AtomicBoolean();
    public final CompletableDeferred h = CompletableDeferredKt.CompletableDeferred(null);
    public xh0 payload;

    public l63(String descriptor) {
        super(descriptor);
    }

    public void a(xh0 payload) {
        this.payload = payload;
    }
}
