// Stand-in for the shrunk callback type Z_2 that app.dispatch3.PrefetchCallbackAdapter holds: it only reads its class.
package androidx.lifecycle;

public class Z_2 {
}
