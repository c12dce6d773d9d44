/*
 * Binds the current weather card by extending ViewDataBinding directly. The class keeps its own
 * state, contentHandler and position, which setVariable sets before ORing a bit into dirtyFlags
 * and requesting a rebind. executeBindings snapshots and clears the bits under the lock and
 * derives the temperature text, icon drawable, description and locality from state. It writes them
 * when the item changed or everything is invalid, and puts the ClickDispatcher on the card only
 * after a full invalidation. A click starts the main screen and the weather screen together.
 */
package ui.binding

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.binding.DataBindingTarget
import app.binding.TextBindingAdapters
import com.amplitude.android.utilities.f_2
import com.ralvolia.feature.weather.action.MultiCaseInvoker
import com.ralvolia.feature.weather.ui.EetWeatherActivity
import com.ralvolia.news.core.ui.navigation.NewsIntents
import com.ralvolia.news.launcher.custom.CustomContentViewImpl
import com.google.android.material.card.MaterialCardView
import app.extensions.normalizeSpaces
import launcher.feed.cards.ContentHandler
import launcher.feed.cards.CurrentWeatherItem
import listener.ClickDispatcher
import kotlin.math.roundToInt

class WeatherCardBinding(root: View) :
    ViewDataBinding(null as Any?, root, 0), DataBindingTarget {
    // views
    val card: MaterialCardView
    val icon: ImageView
    val locationText: TextView
    val temperatureText: TextView
    val descriptionText: TextView
    // variables
    var state: CurrentWeatherItem? = null
    var contentHandler: ContentHandler? = null
    var position: Int? = null
    // listeners
    val clickListener: ClickDispatcher
    // state
    var dirtyFlags: Long = -1L

    /**
     * No id map is passed, so all six slots are found through binding tags.
     */
    init {
        val bindings = ViewDataBinding.mapBindings(
            null,
            root,
            CHILD_COUNT,
            null,
            null
        )
        this.icon = (bindings[5] as ImageView).apply {
            setTag(null)
        }
        this.locationText = (bindings[2] as TextView).apply {
            setTag(null)
        }
        this.temperatureText = (bindings[3] as TextView).apply {
            setTag(null)
        }
        this.descriptionText = (bindings[4] as TextView).apply {
            setTag(null)
        }
        (bindings[0] as ConstraintLayout).setTag(null)
        this.card = (bindings[1] as MaterialCardView).apply {
            setTag(null)
        }
        setRootTag(root)
        clickListener = ClickDispatcher(this, 1, 1)
        invalidateAll()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val state = this.state
        val temperature: String?
        val drawable: Drawable?
        val description:String?
        val locality: String?
        if ((dirtyFlags and 9L) == 0L || state == null) {
            temperature = null
            drawable = null
            description = null
            locality = null
        } else {
            // Example: a temp of 21.6 rounds to 22 and reads "22°"; a missing temp gives "-°".
            temperature = buildString {
                append(state.weather?.main?.temp?.roundToInt() ?: '-')
                append('\u00b0')
            }
            val context = root.context
            // Looks up a drawable named ic_owm_ plus the first entry's icon; for example, abc
            // gives ic_owm_abc. getIdentifier returns 0 when no such resource exists, leaving the
            // drawable null.
            drawable = state.weather?.weather?.firstOrNull()?.icon?.let { iconId ->
                val identifier = context.resources.getIdentifier(
                    "ic_owm_$iconId",
                    "drawable",
                    context.packageName
                )
                when {
                    identifier > 0 -> context.getDrawable(identifier)
                    else -> null
                }
            }
            // With state present but fields missing, description and locality become empty strings
            // rather than null.
            description = state.weather?.weather?.firstOrNull()?.description?.normalizeSpaces() ?: ""
            locality = state.location?.locality?.trim() ?: ""

        }
        if ((dirtyFlags and 9L) != 0L) {
            this.icon.setImageDrawable(drawable)
            TextBindingAdapters.setText(this.locationText, locality)
            TextBindingAdapters.setText(this.temperatureText, temperature)
            TextBindingAdapters.setText(this.descriptionText, description)
        }
        // Bit 8 comes only from invalidateAll, so a new state alone does not re-attach the
        // listener.
        if ((dirtyFlags and 8L) != 0L) {
            this.card.setOnClickListener(clickListener)
        }
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var set = true
        // Bits are 1 for state, 2 for the handler, 4 for the position and 8 for full invalidation.
        // Example: from 0, setting state gives 1, which passes mask 9 and rebinds the views on the
        // next pass.
        if (7 == variableId) {
            state = value as CurrentWeatherItem?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1
            }
            notifyPropertyChanged(7)
            requestRebind()
        } else if (6 == variableId) {
            contentHandler = value as ContentHandler?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2
            }
            notifyPropertyChanged(6)
            requestRebind()
        } else if (8 == variableId) {
            position = value as Int?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4
            }
            notifyPropertyChanged(8)
            requestRebind()
        } else {
            set = false
        }
        return set
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return dirtyFlags != 0L }
    }

    /**
     * Overwrites pending bits with 8, which passes both masks, so the next pass rebinds
     * everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8
        }
        requestRebind()
    }

    /**
     * Click action on Weather list item.
     * Opens the news main activity and the weather activity.
     */
    override fun onItemClick(sourceId: Int, view: View) {
        // Without a handler the click is ignored; a handler that is not a CustomContentViewImpl
        // fails the cast on the next line.
        val contentHandler = contentHandler ?: return
        val launcher = (contentHandler as CustomContentViewImpl).launcher
        // startActivities treats the array as a back stack, so the weather screen opens on top of
        // the main screen. The second intent is built by f_2.r from the weather activity class,
        // the launcher and a MultiCaseInvoker holding the current state.
        launcher.startActivities(
            arrayOf<Intent>(
                NewsIntents.createMainIntent(contentHandler.launcher),
                f_2.r(
                    EetWeatherActivity::class,
                    contentHandler.launcher,
                    MultiCaseInvoker(state, 9)
                )
            )
        )
    }

    companion object {
        private val CHILD_COUNT = 6
    }
}
