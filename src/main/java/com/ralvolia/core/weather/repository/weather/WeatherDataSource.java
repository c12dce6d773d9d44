package com.ralvolia.core.weather.repository.weather;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
public interface WeatherDataSource {
}
