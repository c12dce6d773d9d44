package com.ralvolia.feature.weather

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.feature.AppFeatureResolver
import app.weather2.WeatherService
import com.ralvolia.api.weather.model.Units
import com.ralvolia.feature.weather.ui.EetWeatherActivity
import com.ralvolia.feature.weather.ui.EetWeatherMoreActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.TimeZone
import kotlin.math.abs
import kotlin.math.roundToInt

/** The weather feature as the app opens it: AppFeatureResolver's intent for feature "weather". */
@RunWith(RobolectricTestRunner::class)
class WeatherScreenTest {
    @Before
    fun start() = startApp()

    private fun openWeather(): EetWeatherActivity {
        val intent = AppFeatureResolver.findFeatureIntent(app, "weather")!!
        return Robolectric.buildActivity(EetWeatherActivity::class.java, intent).setup().get()
    }

    /** The temperature shown under "Now". */
    private fun now(texts: List<String>) = texts[texts.indexOf("Now") + 1].removeSuffix("°").toInt()

    @Test
    fun showsTheForecastOfTheDeviceLocationAndOfACityPickedInTheSearch() {
        setDeviceLocation(42.3601, -71.0589)
        val activity = openWeather()
        val boston = waitForTexts(activity) { "Boston, MA" in it && "Daily Forecast" in it }
        val forecast = runBlocking {
            GlobalContext.get().get<WeatherService>().getOneCall(42.3601, -71.0589, Units.IMPERIAL, "en", null).body()!!
        }
        assertTrue(abs(now(boston) - forecast.current!!.temp!!.roundToInt()) <= 1)
        // Hourly rows (the next 7 hours) and daily rows (the next 4 days).
        assertEquals(7, boston.count { Regex("\\d{1,2} [AP]M").matches(it) })
        assertEquals(4, boston.count { it.endsWith("day") })

        // An empty search lists the selected place and the sample cities.
        type(activity, "")
        val samples = waitForTexts(activity) { "Seattle" in it }
        assertTrue(samples.containsAll(listOf("Boston", "Austin", "Washington")))
        // A prefix lists the stand-in's matches; picking one shows its weather.
        type(activity, "chi")
        waitForTexts(activity) { "Chicago" in it && "Seattle" !in it }
        click(activity, "Chicago")
        val chicago = waitForTexts(activity) { "Chicago, IL" in it && "Daily Forecast" in it }
        assertFalse(chicago.containsAll(boston.filter { it.endsWith("°") }))
    }

    @Test
    fun withoutLocationPermissionTheIpLocationIsShown() {
        val activity = openWeather()
        waitForTexts(activity) { "Austin, TX" in it && "Now" in it }
    }

    @Test
    fun metricUnitsShowCelsius() {
        setDeviceLocation(42.3601, -71.0589)
        val activity = openWeather()
        val fahrenheit = now(waitForTexts(activity) { "Boston, MA" in it && "Now" in it })
        // The settings button of the search bar: a button with neither text nor description.
        nodes(activity).first { node ->
            node.config.getOrNull(SemanticsProperties.Role) == Role.Button &&
                (listOf(node) + node.children).none { it.config.contains(SemanticsProperties.Text) || it.config.contains(SemanticsProperties.ContentDescription) }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        click(dialogNodes(), "Metric (°C, m/s)")
        shadowOf(Looper.getMainLooper()).idle()
        click(dialogNodes(), "OK")
        val celsius = now(waitForTexts(activity) { now(it) != fahrenheit })
        assertEquals(((fahrenheit - 32) * 5 / 9.0).roundToInt().toDouble(), celsius.toDouble(), 1.0)
    }

    @Test
    fun latAndLonExtrasOpenThatPlace() {
        val intent = AppFeatureResolver.findFeatureIntent(app, "weather")!!.putExtra("lat", 41.8781).putExtra("lon", -87.6298)
        val activity = Robolectric.buildActivity(EetWeatherActivity::class.java, intent).setup().get()
        waitForTexts(activity) { "Chicago, IL" in it && "Now" in it }
    }

    @Test
    fun viewMoreOpensTheDailyForecastPage() {
        setDeviceLocation(30.2672, -97.7431)
        // A phone in Austin (the forecast's UTC-7), so that its today is the place's today at any hour.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT+7"))
        try {
            val activity = openWeather()
            waitForTexts(activity) { "VIEW MORE" in it }
            click(activity, "VIEW MORE")
            val more = shadowOf(activity).nextStartedActivity
            assertEquals(EetWeatherMoreActivity::class.java.name, more.component?.className)
            val page = Robolectric.buildActivity(EetWeatherMoreActivity::class.java, more).setup().get()
            // The days from today, the first selected with its summary.
            val days = waitForTexts(page) { shown -> shown.any { it.startsWith("Expect a day of") } }
            assertEquals(dates.formatDayName(System.currentTimeMillis() / 1000), days.first { it.endsWith("day") })
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun hourlyPageOfAForecastWithASingleHourOpens() {
        val forecast = runBlocking {
            GlobalContext.get().get<WeatherService>().getOneCall(30.2672, -97.7431, Units.IMPERIAL, "en", null).body()!!
        }
        // Only the current hour: the hourly tab row (the hours after it) is empty.
        forecast.hourly = arrayListOf(forecast.hourly.first())
        // As the weather screen's "view more" of its hourly section opens the page.
        val intent = Intent(app, EetWeatherMoreActivity::class.java).putExtra("weather_data", forecast)
            .putExtra("unit", Units.IMPERIAL).putExtra("view_more_type", "Hourly Forecast")
        val page = Robolectric.buildActivity(EetWeatherMoreActivity::class.java, intent).setup().get()
        // The details of that hour are shown.
        waitForTexts(page) { "UV index" in it && "Humidity" in it }
    }

    @Test
    fun morePageWithoutWeatherDataCloses() {
        val page = Robolectric.buildActivity(EetWeatherMoreActivity::class.java, Intent(app, EetWeatherMoreActivity::class.java)).setup().get()
        assertTrue(page.isFinishing)
    }
}
