package androidx.work.impl.model

/**
 * Shrunk two-slot holder shared by several unrelated callers; [a] tells which use it serves:
 * 1 = ad placement UI bridge (b_4: Activity, c_4: the adapter to notify),
 * 20 = read-only two-way map view (b_4: key -> value, c_4: value -> key),
 * 29 = aggregator handler kept by TaggedHolder.
 * The size-bounded form keeps a maximum size next to its backing cache.
 */
class e_2(
    @JvmField val a: Int,
    @JvmField var b_4: Any?,
    @JvmField var c_4: Any?,
) {
    @JvmField
    var maxSize: Long = 0L

    constructor(maxSize: Long, backingCache: Any?) : this(-1, backingCache, null) {
        this.maxSize = maxSize
    }
}
