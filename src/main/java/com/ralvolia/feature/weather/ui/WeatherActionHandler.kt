/*
 * Routes one-argument callbacks from the weather screen into the view model and into shared
 * Compose state. Each case casts the argument to the type its kind expects. A value of the wrong
 * type throws ClassCastException. The search state follows one convention: null means the search
 * bar is collapsed, and any string, even an empty one, means it is open. Any kind other than 0, 1
 * or 2 runs the same code as kind 1.
 */
package com.ralvolia.feature.weather.ui

import androidx.compose.runtime.MutableState
import com.ralvolia.api.weather.model.Units

/**
 * Callback for the weather screen, chosen by [kind]:
 * 0 = units picked, 1 and 3 = search expanded or collapsed, 2 = search text changed.
 * For kind 0 [query] holds the units dialog flag, otherwise the search text.
 */
internal class WeatherActionHandler(
    private val kind: Int,
    private val activity: EetWeatherActivity,
    private val query: MutableState<*>,
) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                val unit = obj as Units
                activity.viewModel.setUnits(unit)
                (query as MutableState<Boolean>).value = false
            }

            1 -> {
                val show = obj as Boolean
                // Opening stores an empty string rather than null, so the search bar reads as
                // expanded while holding no text yet.
                if (show) {
                    (query as MutableState<String?>).value = ""
                } else {
                    // Collapsing clears the screen state's query first and then writes null. This
                    // is the same pair of steps the back handler in WeatherHeaderContent runs.
                    EetWeatherActivity.getScreenStateOf(activity).clearQuery()
                    (query as MutableState<String?>).value = null
                }
            }

            2 -> {
                val query1 = obj as String
                // The text goes to both the screen state and the local query, so the results and
                // the input field see the same string.
                EetWeatherActivity.getScreenStateOf(activity).searchText.value = query1
                (query as MutableState<String?>).value = query1
            }

            else -> {
                val show = obj as Boolean
                if (show) {
                    (query as MutableState<String?>).value = ""
                } else {
                    EetWeatherActivity.getScreenStateOf(activity).clearQuery()
                    (query as MutableState<String?>).value = null
                }
            }
        }
    }
}
