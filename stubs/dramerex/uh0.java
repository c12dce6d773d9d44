// Stand-in for the ads SDK's shrunk internal type uh0: only the members the copied ads bridge code calls.
package dramerex;

import java.util.Map;
import kotlinx.coroutines.CoroutineScope;

/** A message sender: the scope it reports on and the ad's data, by name. */
public class uh0 {
    public final CoroutineScope a;
    public final Map<?, ?> b;

    public uh0(CoroutineScope scope, Map<?, ?> data) {
        this.a = scope;
        this.b = data;
    }
}
