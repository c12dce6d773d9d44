/*
 * Holds the settings for a metrics reporter built around a required library metadata value. The
 * label, crash filter and excluded names start null or empty and can change, while the breadcrumb
 * and event caps are fixed at 100 and 1,000.
 */
package app.sections

import com.rudderstack.android.ruddermetricsreporterandroid.LibraryMetadata
import com.rudderstack.android.ruddermetricsreporterandroid.error.CrashFilter
import com.rudderstack.android.ruddermetricsreporterandroid.error.Metadata
import com.rudderstack.android.ruddermetricsreporterandroid.internal.error.f_2
import com.rudderstack.android.ruddermetricsreporterandroid.internal.i_2

class ReporterSettings(
    var libraryMetadata: LibraryMetadata,
) {
    var label: String? = null
    var crashFilter: CrashFilter? = null
    var flushPolicy: Logger2 = i_2.b
    val errorReporter: f_2 = f_2(Metadata())
    val maxBreadcrumbs = 100
    val maxEvents = 1_000
    val notifyReleaseStages = emptySet<String>()
    var excludedNames: Set<String> = emptySet()
}
