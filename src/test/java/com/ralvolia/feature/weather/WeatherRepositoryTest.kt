/*
 * Checks the WeatherRepositoryImpl that startApp's Koin graph provides. It turns the device
 * location set through the location shadow into a stored place named Seattle. Its shouldFetchData
 * answers due for a place never fetched or unknown, and not due right after a forecast is saved.
 */
package com.ralvolia.feature.weather

import com.google.android.gms.maps.model.LatLng
import com.ralvolia.core.weather.database.dao.WeatherDataDao_Impl
import com.ralvolia.core.weather.repository.weather.WeatherRepositoryImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The weather repository the app's Koin builds, over the Room weather database. */
@RunWith(RobolectricTestRunner::class)
class WeatherRepositoryTest {
    @Before
    fun start() = startApp()

    @Test
    fun keepsTheDeviceLocationAndItsForecastAndFetchesAgainOnlyWhenDue() = runBlocking {
        setDeviceLocation(47.6062, -122.3321)
        val repository = GlobalContext.get().get<WeatherRepositoryImpl>()
        val dao = GlobalContext.get().get<WeatherDataDao_Impl>()
        // The id under which the place is stored, used by every query below.
        val id = "seattle,washington,us"

        assertTrue(repository.updateCurrentLocation())
        assertEquals("Seattle", dao.weatherLocationById(id).first()!!.name)
        // Never fetched, so due; just saved, so not.
        assertTrue(repository.shouldFetchData(id))
        // The forecast is fetched through the repository's own data source and saved under that
        // id, which marks the place as just fetched.
        repository.saveOnecallNetworkResult(repository.weatherDataSource.fetchOneCall(LatLng(47.6062, -122.3321)), id)
        assertFalse(repository.shouldFetchData(id))
        assertTrue(repository.shouldFetchData("unknown"))
    }
}
