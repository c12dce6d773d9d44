// Stand-in for the ads SDK's shrunk internal type vo0: only the members the copied ads bridge code calls.
package dramerex;

import kotlin.jvm.functions.Function1;

public final class vo0 {
    /** A download the ad's web view offers: the ads SDK hands it on; the stand-in starts none. */
    public static void a(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
    }

    /** Hands the value to the function. */
    public static void a(Function1 function, Object value) {
        function.invoke(value);
    }

    /** Hands the value to the function. */
    public static void b(Function1 function, Object value) {
        function.invoke(value);
    }

    /** Hands the value to the function. */
    public static void c(Function1 function, Object value) {
        function.invoke(value);
    }

    /** Hands the value to the function. */
    public static void d(Function1 function, Object value) {
        function.invoke(value);
    }

    /** Hands the value to the function. */
    public static void e(Function1 function, Object value) {
        function.invoke(value);
    }

    /** Hands the value to the function. */
    public static void f(Function1 function, Object value) {
        function.invoke(value);
    }

    /** Hands the value to the function. */
    public static void g(Function1 function, Object value) {
        function.invoke(value);
    }

    /** Hands the value to the function. */
    public static void h(Function1 function, Object value) {
        function.invoke(value);
    }
}
