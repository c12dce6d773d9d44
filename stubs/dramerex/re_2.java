// Stand-in for the ads SDK's shrunk internal type re_2: only the members the copied ads bridge code calls.
package dramerex;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import java.util.List;

public class re_2 {
    /** Completes the completer's future with the checksums. */
    public static void a(CallbackToFutureAdapter.Completer completer, List checksums) {
        completer.set(checksums);
    }

    public Object a(String value) {
        return value;
    }
}
