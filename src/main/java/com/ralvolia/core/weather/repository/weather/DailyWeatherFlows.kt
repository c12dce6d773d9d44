package com.ralvolia.core.weather.repository.weather

import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.core.result.Error
import com.ralvolia.core.result.Resource
import com.ralvolia.core.result.Success
import com.ralvolia.core.weather.database.model.onecall.DailyWeatherEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform

/** The DAO's stored daily rows as days, mapped by [DailyWeatherMapper] (dailyWeatherNetworkBoundFlow). */
@Suppress("UNCHECKED_CAST")
internal fun Flow<Any?>.asFlow(): Flow<List<OneCall.Daily>> =
    transform { DailyWeatherMapper(this).emit(it as List<DailyWeatherEntity>) }

/** Each value as a [Success]. */
internal fun <T> Flow<T>.data(): Flow<Resource<T>> = map { Success(it) }

/** Each value as an [Error] carrying [throwable] and the value. */
internal fun <T> Flow<T>.error(throwable: Throwable): Flow<Resource<T>> = map { Error(throwable, it) }
