/*
 * Creates a WeatherLoader from the supplied repository when the view model is constructed.
 */
package com.ralvolia.core.ui.components.error

import androidx.lifecycle.ViewModel
import weather.WeatherLoader
import weather.WeatherRepository
import weather.WeatherRepositoryImpl

class NetworkViewModel(
    weatherRepository: WeatherRepository
) : ViewModel() {

    init {
        // This cast requires the repository to be a WeatherRepositoryImpl; any other
        // implementation throws here.
        val weatherRepositoryImpl = weatherRepository as WeatherRepositoryImpl
        WeatherLoader(null, weatherRepositoryImpl, false)
    }

}
