/*
 * Every value received here is emitted downstream wrapped in Success, leaving the value itself
 * unchanged.
 */
package com.ralvolia.core.weather.repository.weather

import com.ralvolia.core.result.Success
import kotlinx.coroutines.flow.FlowCollector

class WeatherAlertsResultCollector<T>(val downstream: FlowCollector<Success<T>>) :
  FlowCollector<T> {

  override suspend fun emit(value: T) {
    downstream.emit(Success(value))
  }

}
