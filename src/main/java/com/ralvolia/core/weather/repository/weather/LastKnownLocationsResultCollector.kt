/*
 * Forwards every value it collects to the downstream collector, wrapped in Success, one emission
 * per value.
 */
package com.ralvolia.core.weather.repository.weather

import com.ralvolia.core.result.Success
import kotlinx.coroutines.flow.FlowCollector

class LastKnownLocationsResultCollector<T>(val downstream: FlowCollector<Success<T>>) :
  FlowCollector<T> {

  override suspend fun emit(value: T) {
    downstream.emit(Success(value))
  }

}
