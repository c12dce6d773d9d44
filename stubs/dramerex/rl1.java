// Stand-in for the ads SDK's shrunk internal type rl1: only the members the copied ads bridge code calls.
package dramerex;

import ads.bridge.Source;
import kotlin.jvm.functions.Function1;

public class rl1 {
    public final Source a;
    public final Source b;
    public final Function1 c;

    public rl1(Source first, Source second, Function1 function) {
        this.a = first;
        this.b = second;
        this.c = function;
    }
}
