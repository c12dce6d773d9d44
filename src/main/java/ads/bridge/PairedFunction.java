/*
 * Final rl1 subclass that forwards two Source values and a Kotlin Function1 to the superclass
 * unchanged.
 */
package ads.bridge;

import dramerex.rl1;

import kotlin.jvm.functions.Function1;

public final class PairedFunction extends rl1 {
    public PairedFunction(Source first, Source second, Function1 function) {
        super(first, second, function);
    }
}
