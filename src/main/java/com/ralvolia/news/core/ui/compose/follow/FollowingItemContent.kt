/*
 * Draws one row of a lazy following list, picked by index. Indices 0 to 5 pair a section header
 * with its empty-state label for articles, locations and sources. Indices 6 and 7 are local news
 * buttons, 8 is the trending header, and 9, 10 and every other index are settings rows. Each
 * branch gets the same onClick, labels are resolved through g_2.n0 from StringIds entries, and the
 * LazyItemScope argument is never read.
 */
package com.ralvolia.news.core.ui.compose.follow

import androidx.compose.foundation.i_2
import androidx.compose.foundation.layout.H0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Q_2
import androidx.compose.material3.T_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.p_2
import androidx.compose.ui.q_2
import com.ralvolia.core.ui.recyclerview.loop.helpers.SettingsTitleRow
import com.ralvolia.news.core.ui.compose.local.LocalNewsButton
import com.ralvolia.news.core.ui.compose.search.TrendingHeader
import io.fentevan.ui.components.IconLabel
import org.slf4j.helpers.g_2
import resources.DrawableIds
import app.resources.StringIds
import theme.primaryTint
import theme.secondaryTint
import theme.tertiaryTint

/**
 * The single onClick is forwarded to whichever branch index selects, so the caller decides per
 * instance what a tap does.
 */
class FollowingItemContent(
    val onClick: () -> Unit,
    val index: Int,
) : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: jump to the end of the group.
        if ((changed and 0x11) == 16 && (composer as p_2).B()) {
            composer.T()
            return
        }
        when (index) {
            // Section headers call d_2.g with a title, a tint read from the Q_2 behind T_2.a, a
            // description and onClick; articles use tertiaryTint, locations use secondaryTint and
            // sources use primaryTint.
            0 -> {
                com.bumptech.glide.d_2.g(
                    g_2.n0(composer, StringIds.following_section_title_articles),
                    tertiaryTint((composer as p_2).k(T_2.a) as Q_2, composer),
                    g_2.n0(composer, StringIds.following_section_description_articles),
                    onClick,
                    composer,
                    0,
                )
            }

            // Empty-state labels get the drawable and string ids unresolved, unlike the headers,
            // plus a modifier built by i_2.h from q_2.a and the theme's p field.
            1 -> {
                IconLabel(
                    DrawableIds.ic_news_following_articles_empty,
                    StringIds.following_section_empty_articles,
                    i_2.h(q_2.a, ((composer as p_2).k(T_2.a) as Q_2).p, androidx.compose.ui.graphics.d_2.a),
                    onClick,
                    composer,
                    0,
                    0,
                )
            }

            2 -> {
                // Only the locations and sources headers, at 2 and 4, are preceded by this b_2.e
                // call with an 8f value; the articles header at 0 is not.
                androidx.compose.foundation.layout.b_2.e(composer, H0_2.e(q_2.a, 8f))
                com.bumptech.glide.d_2.g(
                    g_2.n0(composer, StringIds.following_section_title_locations),
                    secondaryTint((composer as p_2).k(T_2.a) as Q_2, composer),
                    g_2.n0(composer, StringIds.following_section_description_locations),
                    onClick,
                    composer,
                    0,
                )
            }

            // Same shape as index 1, with the location drawable and empty-state text.
            3 -> {
                IconLabel(
                    DrawableIds.ic_news_following_locations_empty,
                    StringIds.following_section_empty_locations,
                    i_2.h(q_2.a, ((composer as p_2).k(T_2.a) as Q_2).p, androidx.compose.ui.graphics.d_2.a),
                    onClick,
                    composer,
                    0,
                    0,
                )
            }

            4 -> {
                androidx.compose.foundation.layout.b_2.e(composer, H0_2.e(q_2.a, 8f))
                com.bumptech.glide.d_2.g(
                    g_2.n0(composer, StringIds.following_section_title_sources),
                    primaryTint((composer as p_2).k(T_2.a) as Q_2, composer),
                    g_2.n0(composer, StringIds.following_section_description_sources),
                    onClick,
                    composer,
                    0,
                )
            }

            5 -> {
                IconLabel(
                    DrawableIds.ic_news_following_sources_empty,
                    StringIds.following_section_empty_sources,
                    i_2.h(q_2.a, ((composer as p_2).k(T_2.a) as Q_2).p, androidx.compose.ui.graphics.d_2.a),
                    onClick,
                    composer,
                    0,
                    0,
                )
            }

            // Both local news buttons pass 0 as the second argument and take composer before the
            // label, an argument order unlike the other calls here.
            6 -> {
                LocalNewsButton(
                    DrawableIds.news_card_crime_map,
                    0,
                    composer,
                    g_2.n0(composer, StringIds.news_service_crime_map),
                    onClick,
                )
            }

            7 -> {
                LocalNewsButton(
                    DrawableIds.news_card_live_traffic,
                    0,
                    composer,
                    g_2.n0(composer, StringIds.news_service_live_traffic),
                    onClick,
                )
            }

            // TrendingHeader receives only onClick and resolves no label here.
            8 -> {
                TrendingHeader(onClick, composer, 0)
            }

            9 -> {
                SettingsTitleRow(
                    g_2.n0(composer, StringIds.news_settings_contact_us),
                    onClick,
                    composer,
                    0,
                )
            }

            10 -> {
                SettingsTitleRow(
                    g_2.n0(composer, StringIds.news_settings_feedback),
                    onClick,
                    composer,
                    0,
                )
            }

            else -> {
                // Indices above 10 and negative ones all land here, so an out-of-range index shows
                // the manage sources row instead of failing.
                SettingsTitleRow(
                    g_2.n0(composer, StringIds.news_settings_manage_sources),
                    onClick,
                    composer,
                    0,
                )
            }
        }
    }
}
