package app.lottie.cache

/**
 * A reusable float buffer ([values]) tagged with the kind its creator gives; AndroidVectorParser keeps
 * one as its float pool.
 */
class AdLoadListener(@JvmField val kind: Int) {
    @JvmField
    var values: FloatArray = FloatArray(0)
}
