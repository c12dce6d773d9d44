package androidx.work.impl.model

/**
 * Shrunk holder used as the ad placer's positioning source: [a] is the placement positioning
 * (app.codec.ResourceHelper: fixed positions in data, repeat interval in size) and [b_4] the
 * Handler that delivers it to the placer (see app.ads.AdPlacementManager.load).
 */
class m_2 {
    @JvmField
    var a: Any? = null

    @JvmField
    var b_4: Any? = null
}
