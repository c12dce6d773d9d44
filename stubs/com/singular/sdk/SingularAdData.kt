// Stand-in for the Singular SDK (not served by Maven Central): one ad impression's revenue.
package com.singular.sdk

class SingularAdData(val adNetwork: String, val currency: String, val revenue: Double) {
    var adType: String? = null
        private set
    var adUnitId: String? = null
        private set
    var adPlacementName: String? = null
        private set

    fun withAdType(type: String?): SingularAdData = apply { adType = type }

    fun withAdUnitId(id: String?): SingularAdData = apply { adUnitId = id }

    fun withAdPlacementName(name: String?): SingularAdData = apply { adPlacementName = name }
}
