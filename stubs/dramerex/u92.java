// Stand-in for the ads SDK's shrunk internal type u92: only the members the copied ads bridge code calls.
package dramerex;

import android.util.Log;

/** Holds the session a binder may detach, and the log it reports to. */
public class u92 {
    public static final Logger c = new Logger();

    public aq2 a;

    public static final class Logger {
        public void a(String message) {
            Log.d("AdsBridge", message);
        }
    }
}
