// Stand-in for glide's shrunk resource type B: MemoryCacheAdapter reads its size through a().
package com.bumptech.glide.load.engine;

public interface B {
    int a();
}
