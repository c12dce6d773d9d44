package common

import android.content.Context
import io.ktor.util.pipeline.i_2

/** Names the old search's parts share. */
object LocationStore {
    /** The authority of the recent-search suggestions provider ("<package>.recentsearchsuggestions"). */
    fun getSearchSuggestionsAuthority(context: Context): String = i_2.s(context)
}
