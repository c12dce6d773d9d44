/*
 * Fills an object handed in by the caller, chosen by kind: kind 0 configures the uninstall dialog
 * builder, and every other kind writes analytics parameters into a string map. Every map kind puts
 * "variant", the current search content's name or an empty string when there is none; kind 3 also
 * puts "result" as "ok", and any kind outside 0 to 3 puts "result" as "cancel". The target must
 * have the type its kind expects, or the cast throws ClassCastException.
 */
package com.ralvolia.feature.search3.ui.activity

import app.adapters.AlertDialogBuilder
import app.search.res.FeatureSearchStrings

class SearchActivityLambda(
    private val activity: SearchActivity,
    private val kind: Int,
) : Function1<Any, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(target: Any) {
        when (kind) {
            // Uninstall suggestion dialog with its two buttons
            0 -> {
                val builder = target as AlertDialogBuilder
                builder.setMessage(activity.getString(FeatureSearchStrings.feature_search2_suggest_uninstall_dialog_message))
                com.bumptech.glide.c_2.Q(builder, SearchActivityResetCallback(activity, 0))
                com.bumptech.glide.c_2.R(builder, SearchActivityResetCallback(activity, 1))
            }
            1 -> (target as MutableMap<String, String>).put("variant", activity.searchModel.getSearchContent()?.name ?: "")
            2 -> (target as MutableMap<String, String>).put("variant", activity.searchModel.getSearchContent()?.name ?: "")
            3 -> {
                val map = target as MutableMap<String, String>
                map.put("result", "ok")
                map.put("variant", activity.searchModel.getSearchContent()?.name ?: "")
            }

            else -> {
                val map = target as MutableMap<String, String>
                map.put("result", "cancel")
                map.put("variant", activity.searchModel.getSearchContent()?.name ?: "")
            }
        }
    }
}
