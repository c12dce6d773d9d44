package io.fentevan.ui.components.article

/**
 * Configuration for ad placement in lists.
 * The start position (2) and the ad limit (12) are fixed.
 * 
 * @param adUnitId The ad unit ID for this placement
 * @param screenName Screen identifier
 * @param interval Number of articles between ads
 */
data class AdPlacement(
    val adUnitId: String,
    val screenName: String,
    val interval: Int
) {
    // The fixed start position and ad limit take part in hashing and the text form
    override fun hashCode(): Int {
        // Equals still compares only the three properties; the constants add the same amount to
        // every hash, so equal placements still hash alike.
        var result = adUnitId.hashCode()
        result = 31 * result + screenName.hashCode()
        result = 31 * result + 2
        result = 31 * result + interval
        result = 31 * result + 12
        return result
    }

    override fun toString(): String =
        "AdPlacement(adUnitId=$adUnitId, screenName=$screenName, startPosition=2, interval=$interval, maxAds=12)"
}
