// Stand-in for a shrunk name the ads bridge gives the concurrent-futures completer (no such class in the served library): only the members the copied ads bridge code calls.
package androidx.concurrent.futures;

/** Completes a future with a value once. */
public final class j_2 {
    public final ResolvableFuture a = ResolvableFuture.create();
}
