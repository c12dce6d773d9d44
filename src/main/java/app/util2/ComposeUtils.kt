package app.util2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.news.ui.SearchCardContent
import app.resources3.WeatherPreferences
import com.ralvolia.core.ui.components.lists.LoopingLazyRow
import com.ralvolia.core.ui.recyclerview.loop.helpers.ActionCardItem
import com.ralvolia.feature.search3.data.model.ActionCard
import com.ralvolia.feature.search3.data.model.ActionCardList
import com.ralvolia.feature.search3.data.model.ActionChipRow
import com.ralvolia.feature.search3.ui.components.misc.ListItemColumn
import com.ralvolia.feature.search3.ui.components.misc.TitledRow
import locals.LocalContentPadding
import org.koin.core.parameter.ParametersHolder

/** Small shared helpers that Kotlin and Java callers reach as ComposeUtils.x(...). */
object ComposeUtils {

    /** [dp] in whole pixels for the current display. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = units.dpToPx(dp)

    /** The weather preferences (units, current location conditions) of [context]'s app. */
    @JvmStatic
    fun getRudderClient(context: Context): WeatherPreferences = WeatherPreferences(context.applicationContext)

    /** A new mutable list holding just [element]. */
    @JvmStatic
    fun mutableListOf(element: Any?): MutableList<Any?> = kotlin.collections.mutableListOf(element)

    /** Koin injection parameters holding [values] in order. */
    @JvmStatic
    fun parametersOf(vararg values: Any?): ParametersHolder = org.koin.core.parameter.parametersOf(*values)

    /**
     * [value] as [size] big-endian bytes; the low bytes of the value fill the end of the array and
     * any extra leading bytes stay zero.
     */
    @JvmStatic
    fun longToBytes(size: Int, value: Long): ByteArray {
        val bytes = ByteArray(size)
        var rest = value
        var i = size - 1
        while (i >= 0 && i >= size - 8) {
            bytes[i] = rest.toByte()
            rest = rest ushr 8
            i--
        }
        return bytes
    }

    /**
     * An action card list section: its optional ads around the titled list, the cards one under
     * another with a divider between two cards. An empty card list shows nothing.
     */
    @Composable
    @JvmStatic
    fun ActionCardListContent(list: ActionCardList) {
        if (list.actionCards.isEmpty()) return
        Column(modifier = Modifier.fillMaxWidth()) {
            list.adBefore?.let { android.support.v4.media.session.b_2.j(it, 0) }
            TitledRow(list.title) {
                SearchCardContent(list.actionCards, 7)(null)
            }
            list.adAfter?.let { android.support.v4.media.session.b_2.j(it, 0) }
        }
    }

    /**
     * Action cards in a row. With [flow] they wrap onto as many lines as needed, with half the
     * horizontal padding and half the item spacing between lines; otherwise they sit in an endless
     * horizontal row with the full padding on every side.
     */
    @Composable
    @JvmStatic
    fun ActionCardList(list: List<ActionCard>, flow: Boolean) {
        val padding = LocalContentPadding.current
        if (flow) {
            ListItemColumn(
                list,
                { card -> ActionCardItem(card, index = list.indexOf(card)) },
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = padding.horizontal / 2f, vertical = padding.vertical),
                Arrangement.spacedBy(padding.itemSpacing, Alignment.CenterHorizontally),
                Arrangement.spacedBy(padding.itemSpacing / 2f, Alignment.CenterVertically),
                Alignment.CenterVertically,
                0,
                0,
            )
        } else {
            LoopingLazyRow(
                listItems = list,
                listItem = { card, index -> ActionCardItem(card, index = index) },
                modifier = Modifier.fillMaxWidth(),
                padding = PaddingValues(padding.horizontal, padding.vertical, padding.horizontal, padding.vertical),
                arrangement = Arrangement.spacedBy(padding.itemSpacing),
            )
        }
    }

    /**
     * An action chip row section: its optional ads around the titled row of cards, spaced by the
     * item spacing. An empty card list emits nothing, not even the title or the ads.
     */
    @Composable
    @JvmStatic
    fun ActionChipRowContent(actionChipRow: ActionChipRow) {
        if (actionChipRow.actionCards.isEmpty()) return
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(LocalContentPadding.current.itemSpacing),
            horizontalAlignment = Alignment.Start,
        ) {
            actionChipRow.adBefore?.let { android.support.v4.media.session.b_2.j(it, 0) }
            TitledRow(actionChipRow.title) {
                SearchCardContent(actionChipRow, 8)(null)
            }
            actionChipRow.adAfter?.let { android.support.v4.media.session.b_2.j(it, 0) }
        }
    }
}
