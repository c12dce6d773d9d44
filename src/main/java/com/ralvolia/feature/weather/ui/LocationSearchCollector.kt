package com.ralvolia.feature.weather.ui

import kotlinx.coroutines.flow.FlowCollector
import location.LocationModel

/**
 * The collector MappedFlow passes each query through: an empty query gives an empty list without
 * a lookup, any other is looked up with the view model's use case, as in
 * LocationSearchViewModel.searchResults.
 */
class LocationSearchCollector(
    private val downstream: FlowCollector<List<LocationModel>>,
    private val viewModel: LocationSearchViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        downstream.emit(
            if (value.isEmpty()) emptyList()
            else viewModel.getLatestWeatherUseCase.getLocationAutocomplete(value)
        )
    }
}
