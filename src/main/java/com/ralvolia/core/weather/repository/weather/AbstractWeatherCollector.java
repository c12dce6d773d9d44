/*
 * An empty abstract base that adds nothing to FlowCollector.
 */
package com.ralvolia.core.weather.repository.weather;

import kotlinx.coroutines.flow.FlowCollector;

public abstract class AbstractWeatherCollector implements FlowCollector {
}
