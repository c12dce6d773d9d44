/*
 * Declares an empty final class with no fields or methods.
 */
package com.ralvolia.feature.weather.action;

public final class WeatherActionPlaceholder {
}
