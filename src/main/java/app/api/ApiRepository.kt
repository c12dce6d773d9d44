package app.api

import androidx.lifecycle.ViewModel
import voice.assist.ApiConfig

/** View model that hands the welcome flow the voice-assist audio lookup, [audioResources]. */
class ApiRepository(val audioResources: ApiConfig) : ViewModel()
