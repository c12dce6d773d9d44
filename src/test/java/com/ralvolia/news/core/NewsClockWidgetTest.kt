package com.ralvolia.news.core

import android.app.Activity
import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.database.DataSetObservable
import android.os.Looper
import android.view.View
import android.widget.AdapterViewFlipper
import android.widget.BaseAdapter
import android.widget.RemoteViewsService
import android.widget.TextClock
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.allViews
import com.ralvolia.core.ui.appwidget.AppWidgetTrampolineActivity
import com.ralvolia.news.core.appwidget.NewsClockAppwidgetActivity
import com.ralvolia.news.core.appwidget.NewsClockAppwidgetProvider
import com.ralvolia.news.core.ui.navigation.NewsMainActivity
import com.ralvolia.news.launcher.R
import io.fentevan.domain.usecase.FilteredArticlesUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowRemoteViewsAdapter
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/** The news-clock widget, added to a home screen through the widget manager. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewsClockWidgetTest {
    @Before
    fun start() = startApp()

    private val manager get() = AppWidgetManager.getInstance(app)
    private val provider get() = ComponentName(app, NewsClockAppwidgetProvider::class.java)

    /** A home screen adds the widget: it binds a widget id to the provider, which the system asks to update. */
    private fun addWidget(): Int {
        shadowOf(manager).setAllowedToBindAppWidgets(true)
        // A phone's widget ids start at 1: 0 is INVALID_APPWIDGET_ID.
        val host = AppWidgetHost(app, 1).also { shadowOf(it).setAppWidgetIdToAllocate(7) }
        val id = host.allocateAppWidgetId()
        assertTrue(manager.bindAppWidgetIdIfAllowed(id, provider))
        app.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id))
        )
        idleUntil { runCatching { shadowOf(manager).getViewFor(id) }.getOrNull() != null }
        return id
    }

    /** The next frames are laid out and drawn. */
    private fun drawn() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** The widget as the home screen shows it. */
    private fun shown(id: Int): View {
        val view = shadowOf(manager).getViewFor(id)
        if (view.parent == null) Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(view)
        drawn()
        return view
    }

    /** What the system does when the list's service connects or its data changed: the factory reloads and the list shows it. */
    private fun reloadList(view: View) {
        val list = view.requireViewById<AdapterViewFlipper>(R.id.appwidget_list)
        val adapter = ReflectionHelpers.getField<BaseAdapter>(Shadow.extract<ShadowRemoteViewsAdapter>(list.adapter), "adapter")
        // The factory runs on the system's binder threads, not on the main thread.
        val factory = ReflectionHelpers.getField<RemoteViewsService.RemoteViewsFactory>(adapter, "val\$remoteViewsFactory")
        val load = Thread { factory.onDataSetChanged() }.apply { start() }
        idleUntil { !load.isAlive }
        ReflectionHelpers.getField<DataSetObservable>(list.adapter, "mDataSetObservable").notifyChanged()
        drawn()
    }

    private fun headline(view: View): String =
        view.requireViewById<AdapterViewFlipper>(R.id.appwidget_list).currentView
            .requireViewById<TextView>(R.id.appwidget_headline_title).text.toString()

    @Test
    fun widgetShowsTheTimeAndTheNewsAndStepsThroughIt() {
        val titles = runBlocking { koin<FilteredArticlesUseCase>().getTopStories(40) }.map { it.title }
        val id = addWidget()
        val view = shown(id)
        reloadList(view)

        val clock = view.allViews.filterIsInstance<TextClock>().single().text.toString()
        assertTrue(clock, Regex("\\d{1,2}:\\d{2}.*").matches(clock))
        assertEquals(titles[0], headline(view))
        view.requireViewById<View>(R.id.appwidget_button_next).performClick()
        drawn()
        assertEquals(titles[1], headline(view))
        view.requireViewById<View>(R.id.appwidget_button_previous).performClick()
        drawn()
        assertEquals(titles[0], headline(view))
    }

    @Test
    fun pickerChangesTheCategory() {
        val id = addWidget()
        val view = shown(id)
        reloadList(view)
        val before = headline(view)

        Robolectric.buildActivity(
            NewsClockAppwidgetActivity::class.java,
            Intent(app, NewsClockAppwidgetActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id),
        ).setup()
        // The picker, among what else the app shows over the activity (a consent form).
        fun shownPicker() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().singleOrNull()
        idleUntil { shownPicker() != null }
        val picker = shownPicker()!!.listView
        val sports = (0 until picker.adapter.count).single { picker.adapter.getItem(it) == "Sports" }
        picker.performItemClick(null, sports, sports.toLong())
        // The widget is updated with the list's adapter anew, and its data changed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        reloadList(shown(id))

        val sportsTitles = runBlocking { koin<FilteredArticlesUseCase>().getArticles("sports") }.map { it.title }
        assertNotEquals(before, sportsTitles[0])
        assertEquals(sportsTitles[0], headline(shown(id)))
    }

    @Test
    fun tapsOpenTheArticleAndTheNewsAndRefreshHoldsOffRepeatedTaps() {
        val article = runBlocking { koin<FilteredArticlesUseCase>().getTopStories(40) }.first()
        val id = addWidget()
        val view = shown(id)
        reloadList(view)

        // What the list's click template sends once the tapped row has filled in its article.
        app.sendBroadcast(
            Intent(app, NewsClockAppwidgetProvider::class.java).setAction("com.ralvolia.news.core.appwidget.action.VIEW_ARTICLE")
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id).putExtra("click_extras", bundleOf("article" to article))
        )
        drawn()
        // The news, and the article on top of it.
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertEquals(article.link, opened[0].dataString)
        assertEquals(NewsMainActivity::class.java.name, opened[1].component?.className)

        // A tap on the widget's background opens the news through the widget trampoline.
        view.performClick()
        val tap = shadowOf(app).nextStartedActivity
        assertEquals(AppWidgetTrampolineActivity::class.java.name, tap.component?.className)
        val trampoline = Robolectric.buildActivity(AppWidgetTrampolineActivity::class.java, tap).setup().get()
        assertEquals(NewsMainActivity::class.java.name, shadowOf(trampoline).nextStartedActivity.component?.className)

        // A second tap within the cooldown refreshes nothing.
        val refresh = view.requireViewById<View>(R.id.appwidget_button_refresh)
        val toasts = ShadowToast.shownToastCount()
        repeat(2) {
            refresh.performClick()
            drawn()
        }
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
    }
}
