// Stand-in for the ads SDK's shrunk internal type wd1: only the members the copied ads bridge code calls.
package dramerex;

import kotlinx.coroutines.CoroutineScope;

public class wd1 {
    public wd1(bm2 bridge, z43 context, es0 executor, CoroutineScope scope, cn0 component) {
    }
}
