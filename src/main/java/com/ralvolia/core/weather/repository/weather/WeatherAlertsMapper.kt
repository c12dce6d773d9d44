/*
 * Each upstream list produces exactly one downstream emission. That emission is a list of the same
 * length and order, with entity fields copied one-to-one.
 */
package com.ralvolia.core.weather.repository.weather

import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.core.database.weather.model.onecall.WeatherAlertsEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mapper that transforms a Flow Of List of [WeatherAlertsEntity] into [List] of [OneCall.Alerts]
 */
class WeatherAlertsMapper(
    private val downstream: FlowCollector<List<OneCall.Alert>>
) : FlowCollector<List<WeatherAlertsEntity>> {
    override suspend fun emit(value: List<WeatherAlertsEntity>) =
        downstream.emit(value.map {
            OneCall.Alert(
                senderName = it.senderName,
                description = it.description,
                event = it.event,
                start = it.start,
                end = it.end,
                tags = ArrayList(it.tags?.filterNotNull() ?: emptyList())
            )
        })
}
