/*
 * Maps the metric type strings "count" and "gauge" to their MetricType values and rejects any
 * other string with IllegalArgumentException.
 */
package metrics

import com.rudderstack.android.ruddermetricsreporterandroid.metrics.MetricType

internal object MetricTypeParser {
  @JvmStatic
  fun parseMetricType(type: String): MetricType {
    return when (type) {
      "count" -> MetricType.COUNTER
      "gauge" -> MetricType.GAUGE
      else -> throw IllegalArgumentException("Invalid metric type $type")
    }
  }
}
