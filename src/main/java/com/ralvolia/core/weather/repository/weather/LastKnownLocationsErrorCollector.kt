package com.ralvolia.core.weather.repository.weather

import com.ralvolia.core.result.Failure
import kotlinx.coroutines.flow.FlowCollector

/** Emits the captured error as a [Failure] in place of every received value. */
class LastKnownLocationsErrorCollector<T>(
  val downstream: FlowCollector<Failure>,
  val error: Throwable
) : FlowCollector<T> {

  /**
   * The received value is discarded, and the same error is emitted once for every value.
   */
  override suspend fun emit(value: T) {
    downstream.emit(Failure(error))
  }

}
