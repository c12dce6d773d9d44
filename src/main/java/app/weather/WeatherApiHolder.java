/*
 * Holds one shared WeatherApiHolder instance and a volatile WeatherApis field whose writes become
 * visible across threads.
 */
package app.weather;

import com.ralvolia.api.weather.WeatherApis;

public final class WeatherApiHolder {
    public static final WeatherApiHolder instance = new WeatherApiHolder();
    public static volatile WeatherApis weatherApis;
}
