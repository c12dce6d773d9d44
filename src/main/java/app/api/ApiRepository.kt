package app.api

import androidx.lifecycle.ViewModel
import variant.ApiConfig

/** View model that hands the welcome flow the voice-assist audio lookup, [audioResources]. */
class ApiRepository(val audioResources: ApiConfig) : ViewModel()
