package app.util3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.database2.DbConnection
import app.suggest.Suggestion
import com.ralvolia.core.ui.state.UiState
import com.ralvolia.feature.search3.data.model.TrendingSearchRow
import com.ralvolia.feature.search3.ui.components.misc.TitledRow
import com.ralvolia.feature.search3.ui.components.suggest.TrendingSearchViewModel
import com.ralvolia.feature.search3.ui.screen.SearchScreenState
import com.ralvolia.feature.search3.ui.screen.SuggestItemClick
import locals.LocalContentPadding
import org.koin.androidx.compose.koinViewModel
import trending.TrendingSearchList

/**
 * Database helpers shared by the generated open delegates, and the data of a UI state.
 */
object CommonUtils {
    /** The hour ("3 PM") of the epoch second [epochSeconds] in the device's time zone. */
    @JvmStatic
    fun formatHourOfDay(epochSeconds: Long): String =
        java.text.SimpleDateFormat("h a", java.util.Locale.getDefault()).format(java.util.Date(epochSeconds * 1000))

    /** The data [state] carries (the last data while loading), or null when it has none. */
    @JvmStatic
    fun <T> unwrapState(state: UiState<T>): T? = state.data

    /** Runs one SQL statement that returns no rows on [connection]. */
    @JvmStatic
    fun executeSql(connection: SQLiteConnection, sql: String) {
        connection.execSQL(sql)
    }

    /** Runs one SQL statement that returns no rows on [connection]. */
    @JvmStatic
    fun executeSql(connection: DbConnection, sql: String) {
        connection.prepare(sql).use { it.step() }
    }

    /**
     * A trending search row: its optional ads around the titled card of the current trending
     * searches. A click on a search is sent to the screen as a suggestion click with its position.
     */
    @Composable
    @JvmStatic
    fun TrendingSearchRowItem(
        row: TrendingSearchRow,
        viewModel: TrendingSearchViewModel = koinViewModel(),
        screenState: SearchScreenState = koinViewModel(),
    ) {
        val uiState by viewModel.uiState.collectAsState()
        // While loading this is the last list shown (empty at first); after an error it is empty.
        val searches = uiState.data.orEmpty().filterIsInstance<Suggestion>()
        Column(modifier = Modifier.fillMaxWidth()) {
            row.adBefore?.let { android.support.v4.media.session.b_2.j(it, 0) }
            TitledRow(row.title) {
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalContentPadding.current.horizontal),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
                ) {
                    TrendingSearchList.render(searches, row.flow) { item, position ->
                        screenState.sendEvent(SuggestItemClick(item, position))
                    }
                }
            }
            row.adAfter?.let { android.support.v4.media.session.b_2.j(it, 0) }
        }
    }
}
