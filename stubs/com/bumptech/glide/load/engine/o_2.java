// Stand-in for glide's shrunk engine o_2: MemoryCacheAdapter hands evicted resources to e.h(resource, force).
package com.bumptech.glide.load.engine;

import java.util.ArrayList;
import java.util.List;

public class o_2 {
    public final Recycler e = new Recycler();

    /** Takes the resources the cache let go of. */
    public static class Recycler {
        public final List<B> recycled = new ArrayList<>();

        public void h(B resource, boolean forceNextFrame) {
            recycled.add(resource);
        }
    }
}
