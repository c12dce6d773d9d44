/*
 * Builds the weather action card and its full and compact Compose states from the device location
 * and a OneCall weather response. The Compose path reads a Koin-supplied WeatherViewModel through
 * WeatherDataState, which asks for a refresh once and then passes each usable weather triple to a
 * callback that rewrites the remembered state. The suspend path, provideActionCard, fetches
 * weather directly through getCurrentWeather with a ten-second limit and turns any failure into a
 * null card. Click handling in both the card and onCardClicked opens the activity resolved for
 * FEATURE_ID.
 */
package com.ralvolia.feature.weather.action

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.action.ActionCardProvider
import app.action.ActionState
import app.action.CompactActionState
import app.extensions.getResourceUri
import app.extensions.normalizeSpaces
import app.feature.AppFeatureResolver
import app.res.Drawables
import app.resources3.StringResources
import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.api.weather.model.Units
import com.ralvolia.core.location.datasource.LocationDataSource
import com.ralvolia.core.location.util.LocationUtils
import com.ralvolia.core.network.Loading
import com.ralvolia.core.network.NetworkSuccess
import com.ralvolia.core.ui.recyclerview.loop.helpers.addNewTaskClearTopFlags
import com.ralvolia.core.weather.datasource.WeatherDataSource
import com.ralvolia.feature.search.api.action.ActionCard
import com.ralvolia.feature.weather.ui.WeatherViewModel
import com.google.android.gms.maps.model.LatLng
import location.LocationModel
import location.WeatherIconMapper
import kotlin.time.Duration.Companion.seconds
import kotlin.math.roundToInt
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.androidx.compose.koinViewModel
import timber.log.Timber

/**
 * ActionCardProvider implementation for the Weather feature.
 *
 * This provider exposes weather data through the ActionCard pipeline.
 */
class WeatherActionCardProvider(
  private val locationDataSource: LocationDataSource,
  private val weatherDataSource: WeatherDataSource
) : ActionCardProvider {

  /**
   * Used to resolve this feature's activity intent and stamped onto each ActionCard.Weather it
   * builds.
   */
  override val featureId: String = FEATURE_ID

  /**
   * Provides the current ActionState and updates it with weather data when available.
   */
  @Composable
  override fun actionState(externalState: ActionState): State<ActionState> {
    val context = LocalContext.current
    // Seeded once with externalState; each weather update copies externalState, not the previous
    // value, so fields from earlier updates are not kept.
    val actionState = remember {
      mutableStateOf(externalState)
    }

    // For temp 21.6 in metric units, the title becomes "22℃ • " plus the first condition's
    // description. The subtitle uses LocationUtils' abbreviation when it returns one, otherwise
    // the state name, then the country, and otherwise nothing, which leaves "Name, ".
    WeatherDataState(
      onWeatherChanged = { (model, current, units) ->
        val currentWeather = current.current?.weather?.firstOrNull()
        // Falls back to the activity title when temperature or description is missing
        val title = current.current?.temp?.roundToInt()?.toString()?.let { temp ->
          currentWeather?.description?.normalizeSpaces()?.let { description ->
            "$temp${if (units == Units.METRIC) "℃" else "℉"} • $description"
          }
        } ?: context.getString(StringResources.feature_weather_activity_title)
        val subtitle = "${model.name}, ${model.state?.let { LocationUtils.getStateAbbr(it) ?: it } ?: model.country ?: ""}"
        val icon = context.getResourceUri(WeatherIconMapper.iconFor(currentWeather?.icon))

        actionState.value = externalState.copy(
          title = title,
          subtitle = subtitle,
          iconUri = icon
        )
      },
    )

    // The same State instance is returned on every recomposition, so readers pick up values
    // written later by the callback.
    return actionState
  }

  @Composable
  override fun compactActionState(externalState: CompactActionState): State<CompactActionState> {
    val context = LocalContext.current
    val compactState = remember { mutableStateOf(externalState) }

    // Builds the same temperature label as actionState but writes no subtitle, since the compact
    // state only carries a label and an icon.
    WeatherDataState(
      onWeatherChanged = { (_, current, units) ->
        val currentWeather = current.current?.weather?.firstOrNull()
        // Falls back to the activity title when temperature or description is missing
        val tempLabel = current.current?.temp?.roundToInt()?.toString()?.let { temp ->
          currentWeather?.description?.normalizeSpaces()?.let { description ->
            "$temp${if (units == Units.METRIC) "℃" else "℉"} • $description"
          }
        } ?: context.getString(StringResources.feature_weather_activity_title)

        compactState.value = externalState.copy(
          label = tempLabel,
          iconUri = context.getResourceUri(WeatherIconMapper.iconFor(currentWeather?.icon))
        )
      },
    )

    return compactState
  }

  @Composable
  private fun WeatherDataState(
    onWeatherChanged: (Triple<LocationModel, OneCall, Units>) -> Unit = {},
    viewModel: WeatherViewModel = koinViewModel()
  ) {
    // Recomposes this function whenever the view model emits a new network result.
    val state by viewModel.weatherDataState.collectAsState()

    // Keyed on Unit, so the refresh runs once each time this composable enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
      viewModel.refreshWeather()
    }

    // Restarts for every new state. Loading still forwards its data, so cached weather is shown
    // during a refresh. Any other result, or a null payload, is skipped and leaves the last values
    // in place.
    LaunchedEffect(state) {
      when (val successOrLoading = when (val result = state) {
        is Loading -> result.data
        is NetworkSuccess -> result.data
        else -> null
      }) {
        null -> Unit
        else -> onWeatherChanged(successOrLoading)
      }
    }
  }

  companion object {
    const val FEATURE_ID = "weather"
  }

  /**
   * Provides an ActionCard with current weather data, or null on failure.
   */
  override suspend fun provideActionCard(): ActionCard? {
    // mapCatching also catches the NullPointerException from the !! on a missing weather list,
    // which makes it a failure and so a null card.
    val actionCard = getCurrentWeather().mapCatching { current ->
      ActionCard.Weather(
        featureId = featureId,
        icon = current.weather!!.firstOrNull()?.let {
          WeatherIconMapper.iconFor(it.icon)
        },
        temp = current.temp?.roundToInt(),
        name = current.weather!!.firstOrNull()?.description?.normalizeSpaces(),
        onCardClicked = { context ->
          AppFeatureResolver.findFeatureIntent(context, featureId)?.let { intent ->
            intent.addNewTaskClearTopFlags()
            context.startActivity(intent)
          }
        }
      )
    }.onFailure {
      // Errors are logged and turned into null rather than rethrown, so callers never see the
      // exception.
      Timber.e(it, "Failed to retrieve weather data")
    }.getOrNull()

    return actionCard
  }

  /**
   * Always reports the Weather feature as enabled.
   */
  override fun isEnabled(context: Context): Boolean {
    // No permission or settings check is made here.
    return true
  }

  /**
   * Handles when the weather card is clicked.
   * Opens the activity resolved for this feature.
   */
  override fun onCardClicked(context: Context): Boolean {
    // If no intent resolves, nothing is launched, yet true is still returned below.
    AppFeatureResolver.findFeatureIntent(context, featureId)?.let { intent ->
      intent.addNewTaskClearTopFlags()
      context.startActivity(intent)
    }
    return true
  }

  /**
   * The fallback icon is a fixed drawable, independent of any weather data.
   */
  override fun defaultTitle(context: Context): String =
    context.getString(StringResources.feature_weather_activity_title)
  override fun defaultSubtitle(context: Context): String? =
    context.getString(StringResources.feature_weather_activity_description)
  override fun defaultIconUri(context: Context): Uri? =
    context.getResourceUri(Drawables.ic_owm_02d)

  // ===== Private Helper Methods =====

  /**
   * Gets current weather for the device location, giving up after 10 seconds.
   */
  private suspend fun getCurrentWeather(): Result<OneCall.Current> = runCatching {
    // A missing location, or a response without current data, raises an error inside runCatching.
    // If the ten seconds run out, the null result is reported as "No location data", whichever
    // step was slow.
    withTimeoutOrNull(10.seconds) {
      locationDataSource.getLastKnownLocation()
        ?.let { location -> weatherDataSource.fetchOneCall(LatLng(location.lat, location.lon)) }
        ?.current
        ?: error("No weather data")
    } ?: error("No location data")
  }
}
