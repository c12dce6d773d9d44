package com.ralvolia.core.weather.repository.weather

/**
 * The weather repository type the app binds [WeatherRepositoryImpl] under.
 */
interface WeatherRepository
