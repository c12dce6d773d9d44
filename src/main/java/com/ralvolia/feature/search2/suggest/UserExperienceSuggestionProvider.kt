/*
 * Offers the uninstall suggestion only when this app is the default launcher and the query is a
 * prefix of "uninstall".
 */
package com.ralvolia.feature.search2.suggest

import android.app.Application
import com.ralvolia.feature.search2.ui.main.suggest.UninstallApplication
import com.ralvolia.feature.search2.ui.main.suggest.UserExperience
import suggestion.SuggestionProvider
import app.util.AppUtils

class UserExperienceSuggestionProvider(private val application: Application, override val limit: Int = Int.MAX_VALUE) : SuggestionProvider {
    override suspend fun getSuggestions(query: String?, exclude: List<String>, limit: Int): List<UserExperience> {
        // Queries of three characters or fewer give nothing; for example "uni" returns an empty
        // list, while "unin" can match.
        if(query.isNullOrEmpty() || query.length <= 3)
            return emptyList()

        return mutableListOf<UserExperience>().apply {
            if(AppUtils.isDefaultLauncher(application) && "uninstall".startsWith(query.lowercase()))
                add(UninstallApplication)
        }
    }
}
