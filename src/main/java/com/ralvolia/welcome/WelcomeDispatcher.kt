/*
 * Maps an integer case id to a one-argument action: case 2 stamps a map with the current time,
 * cases 20 and 21 build preference holders from a context, and every other id returns Unit without
 * touching its argument.
 */
package com.ralvolia.welcome

import android.content.Context
import app.crash.CrashPreferences
import app.settings.search.SearchSettingsPreferences

class WelcomeDispatcher(val caseIndex: Int) : Function1<Any?, Any?> {

    override fun invoke(context: Any?): Any? {
        return when (caseIndex) {
            0 -> 
                Unit
            1 -> 
                Unit
            // The argument must be a mutable string-keyed map; anything else fails the cast with
            // ClassCastException.
            2 -> {
                @Suppress("UNCHECKED_CAST")
                (context as MutableMap<String, Any>)["date"] = System.currentTimeMillis()
                Unit
            }
            17 -> 
                Unit
            18 -> 
                Unit
            19 -> 
                Unit
            20 -> {
                // The given context is swapped for its application context before being handed to
                // CrashPreferences; case 21 does the same for SearchSettingsPreferences.
                val appContext = (context as Context).getApplicationContext()
                CrashPreferences(appContext)
            }
            21 -> SearchSettingsPreferences((context as Context).getApplicationContext())
            22 -> 
                Unit
            23 -> 
                Unit
            24 -> 
                Unit
            25 -> 
                Unit
            26 -> 
                Unit
            // Other ids (3 to 16, 27 and up) were merged lambdas of the Firestore pipeline,
            // Firebase Sessions and Ktor libraries, which no project code creates.
            else -> 
                Unit
        }
    }
}
