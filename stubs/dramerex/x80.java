// Stand-in for the ads SDK's shrunk internal type x80: only the members the copied ads bridge code calls.
package dramerex;

import ads.bridge.AdRuntime;

/** The ads runtime: the component that request loaders are made from. */
public class x80 extends AdRuntime {
    public final x80 c = this;
}
