/*
 * Glance widget that shows the pinned-app list. Its state comes from a WidgetStateDefinition built
 * around the widget itself, and provideGlance composes MruAppWidgetContent, which reads that
 * state. Dependencies are resolved from the Koin instance held by KoinContainer.
 */
package com.ralvolia.feature.mru.appwidget

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.glance.state.GlanceStateDefinition
import com.ralvolia.feature.mru.repository.MruRepository
import app.input.KoinContainer
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import timber.log.Timber

class MruAppWidget : GlanceAppWidget(), KoinComponent {

    /**
     * Resolved on first access only; the synchronized lazy keeps concurrent first reads from
     * calling get twice.
     */
    val mruRepository: MruRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<MruRepository>() }

    /**
     * Exact mode recomposes for the real widget size, which MruAppWidgetContent reads through
     * LocalSize to pick its cell count.
     */
    override val sizeMode: SizeMode = SizeMode.Exact

    override val stateDefinition: GlanceStateDefinition<*>
        get() = WidgetStateDefinition(this)

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        Timber.d("provideGlance: ")
        provideContent {
            MruAppWidgetContent(this, context)
        }
    }

    /**
     * Routes every KoinComponent lookup, including the lazy repository above, to KoinContainer's
     * instance.
     */
    override fun getKoin(): Koin = KoinContainer.requireKoin()
}
