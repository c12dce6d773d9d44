/*
 * A weather card item keyed by its layout id. Only the weather value is compared for content, so a
 * change in location alone, with equal weather, is not reported as a change.
 */
package launcher.feed.cards

import app.resources2.LayoutIds
import com.ralvolia.api.weather.model.Current
import com.ralvolia.core.location.data.model.LocationData
import items.AdapterItem
import items.DiffItem
import items.ItemMarker

class CurrentWeatherItem(val location: LocationData?, val weather: Current?) : AdapterItem, DiffItem, ItemMarker {

     override val layoutResId: Int = LayoutIds.ccv_current_weather

     override fun areItemsTheSame(newItem: AdapterItem): Boolean = layoutResId == newItem.layoutResId

     override fun areContentsTheSame(newItem: AdapterItem): Boolean = (newItem is CurrentWeatherItem) && weather == newItem.weather
}
