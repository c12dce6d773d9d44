package adfailures

import com.applovin.mediation.MaxError

/** An AppLovin MAX ad load failure, reported to the crash log with the placement it failed in. */
class AdLoadFailure(
    adUnitId: String,
    screenName: String,
    val error: MaxError
) : RuntimeException(
    "ad load failed, adUnitId=$adUnitId, screenName=$screenName, code=${error.code}, message=${error.message}"
)
