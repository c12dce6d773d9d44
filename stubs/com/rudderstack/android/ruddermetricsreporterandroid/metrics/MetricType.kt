// Stand-in for the RudderStack metrics reporter (not served to this build): the kinds of metric
// that metrics.MetricTypeParser reads from "count" and "gauge".
package com.rudderstack.android.ruddermetricsreporterandroid.metrics

enum class MetricType { COUNTER, GAUGE }
