// Stand-in for the ads SDK's shrunk internal type x43 (its call tracer): only the members the copied ads bridge code calls.
package dramerex;

import java.io.Closeable;
import java.util.List;
import java.util.WeakHashMap;

public final class x43 {
    /** The per-thread timers, by thread. */
    public static final WeakHashMap a = new WeakHashMap();
    private static final Tracer TRACER = new Tracer();

    /** Opens a trace of a named call. */
    public static Trace a(jr0 name, List<String> labels, boolean timed) {
        return new Trace(name);
    }

    /** The tracer. */
    public static Tracer a() {
        return TRACER;
    }

    /** The tracer: e() gives the current span. */
    public static final class Tracer {
        private final Span span = new Span();

        public Span e() {
            return span;
        }
    }

    /** The current span: t is the setting of the call it traces. */
    public static final class Span {
        public Object t;
    }

    /** One traced call: it keeps the failure it ended with. */
    public static final class Trace implements Closeable {
        public final jr0 name;
        public Throwable failure;
        public boolean reported;
        public boolean closed;

        Trace(jr0 name) {
            this.name = name;
        }

        /** Records the failure. */
        public void b(Throwable error) {
            failure = error;
        }

        /** Reports the failure. */
        public void a(Throwable error) {
            reported = true;
        }

        @Override
        public void close() {
            closed = true;
        }
    }
}
