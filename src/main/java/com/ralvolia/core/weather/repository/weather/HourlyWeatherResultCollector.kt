/*
 * Wraps every value it receives in Success and passes it straight on to the downstream collector.
 */
package com.ralvolia.core.weather.repository.weather

import com.ralvolia.core.result.Success
import kotlinx.coroutines.flow.FlowCollector

class HourlyWeatherResultCollector<T>(val downstream: FlowCollector<Success<T>>) :
  FlowCollector<T> {

  override suspend fun emit(value: T) {
    downstream.emit(Success(value))
  }

}
