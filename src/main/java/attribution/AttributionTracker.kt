package attribution

import kotlinx.coroutines.flow.MutableStateFlow

/** The latest install attribution data, keyed "attribution_<name>"; empty until some arrives. */
class AttributionTracker {
    val attributionData = MutableStateFlow<Map<String, String>>(emptyMap())
}
