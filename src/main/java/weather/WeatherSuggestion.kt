package weather

/** Payload of a weather-conditions search suggestion row; the row itself holds the query and display text. */
class WeatherSuggestion
