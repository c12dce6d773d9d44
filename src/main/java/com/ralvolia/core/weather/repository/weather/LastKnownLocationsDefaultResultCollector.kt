/*
 * Each received value is wrapped in Success and emitted downstream at once, with no other change.
 */
package com.ralvolia.core.weather.repository.weather

import com.ralvolia.core.result.Success
import kotlinx.coroutines.flow.FlowCollector

class LastKnownLocationsDefaultResultCollector<T>(val downstream: FlowCollector<Success<T>>) :
  FlowCollector<T> {

  override suspend fun emit(value: T) {
    downstream.emit(Success(value))
  }

}
