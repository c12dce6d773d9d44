/*
 * Draws the display-mode toggle icon for the notes list. While the mode is LIST it picks a grid
 * vector, and otherwise a list vector. On first use the vector is built from path commands and
 * stored in a static field, then passed to h1_2.b along with a content-description string. Later
 * calls reuse the stored vector while its field stays non-null. Every call returns Unit, and the
 * low bits of the second argument plus a composer check decide whether the drawing step runs.
 */
package com.ralvolia.feature.notes.ui

import androidx.compose.material3.h1_2
import androidx.compose.runtime.h0_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.graphics.c0_2
import androidx.compose.ui.graphics.vector.e_2
import androidx.compose.ui.graphics.vector.f_2
import common.IconCache
import app.notes.res.NotesStringIds
import vectorpath.VectorPathBuilder

/**
 * displayMode is read on every invocation rather than captured as a value, so the icon follows
 * whatever value it holds each time this function runs.
 */
class DisplayModeIconComposable(val displayMode: h0_2<EetNotesListActivity.DisplayMode>) : Function2<Any?, Any?, Any> {

    override fun invoke(p1: Any?, p2: Any?): Any {
        // The first argument must be the composer and the second a Number; other types make these
        // casts throw.
        val composer = p1 as l_2
        // Skip when nothing changed since the last composition
        if (((p2 as Number).toInt() and 3) == 2 && (composer as p_2).B()) {
            (composer as p_2).T()
        } else {
            val icon: f_2
            // The icon shows the mode the toggle switches to
            if (displayMode.value == EetNotesListActivity.DisplayMode.LIST) {
                // IconCache.gridView is shared by all instances; a null field means the grid
                // vector has not been built yet.
                val cached = IconCache.gridView
                if (cached != null) {
                    icon = cached
                } else {
                    // The grid has four 8-unit squares with corners at (3,3), (3,13), (13,3) and
                    // (13,13), each followed by a 4-unit square subpath inside it; for example,
                    // the first outer square spans 3..11 on both axes and its inner one 5..9.
                    val builder = e_2("Filled.GridView", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = c0_2(androidx.compose.ui.graphics.v_2.b)
                    val path = VectorPathBuilder(1)
                    path.moveTo(3.0f, 3.0f)
                    path.verticalLineToRelative(8.0f)
                    path.horizontalLineToRelative(8.0f)
                    path.lineTo(11.0f, 3.0f)
                    path.lineTo(3.0f, 3.0f)
                    path.close()
                    path.moveTo(9.0f, 9.0f)
                    path.lineTo(5.0f, 9.0f)
                    path.lineTo(5.0f, 5.0f)
                    path.horizontalLineToRelative(4.0f)
                    path.verticalLineToRelative(4.0f)
                    path.close()
                    path.moveTo(3.0f, 13.0f)
                    path.verticalLineToRelative(8.0f)
                    path.horizontalLineToRelative(8.0f)
                    path.verticalLineToRelative(-8.0f)
                    path.lineTo(3.0f, 13.0f)
                    path.close()
                    path.moveTo(9.0f, 19.0f)
                    path.lineTo(5.0f, 19.0f)
                    path.verticalLineToRelative(-4.0f)
                    path.horizontalLineToRelative(4.0f)
                    path.verticalLineToRelative(4.0f)
                    path.close()
                    path.moveTo(13.0f, 3.0f)
                    path.verticalLineToRelative(8.0f)
                    path.horizontalLineToRelative(8.0f)
                    path.lineTo(21.0f, 3.0f)
                    path.horizontalLineToRelative(-8.0f)
                    path.close()
                    path.moveTo(19.0f, 9.0f)
                    path.horizontalLineToRelative(-4.0f)
                    path.lineTo(15.0f, 5.0f)
                    path.horizontalLineToRelative(4.0f)
                    path.verticalLineToRelative(4.0f)
                    path.close()
                    path.moveTo(13.0f, 13.0f)
                    path.verticalLineToRelative(8.0f)
                    path.horizontalLineToRelative(8.0f)
                    path.verticalLineToRelative(-8.0f)
                    path.horizontalLineToRelative(-8.0f)
                    path.close()
                    path.moveTo(19.0f, 19.0f)
                    path.horizontalLineToRelative(-4.0f)
                    path.verticalLineToRelative(-4.0f)
                    path.horizontalLineToRelative(4.0f)
                    path.verticalLineToRelative(4.0f)
                    path.close()
                    e_2.a(builder, path.nodes, 1, fill)
                    val built = builder.b()
                    // Storing the vector before using it lets the next call take the cached branch
                    // instead of rebuilding the path.
                    IconCache.gridView = built
                    icon = built
                }
            } else {
                // The list vector is kept in com.bumptech.glide.c_2.a_5, not in IconCache, so the
                // null check here and the write below must stay on the same field.
                val cached = com.bumptech.glide.c_2.a_5
                if (cached != null) {
                    icon = cached
                } else {
                    // The list has three 4-unit squares at x 3..7 beside three bars from x 8 to
                    // 21, in rows at y 5..9, 10..14 and 15..19; for example, the first subpath
                    // runs (3,14), (7,14), (7,10), (3,10) and back.
                    val builder = e_2("AutoMirrored.Filled.ViewList", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
                    val fill = c0_2(androidx.compose.ui.graphics.v_2.b)
                    val path = VectorPathBuilder(1)
                    path.moveTo(3.0f, 14.0f)
                    path.horizontalLineToRelative(4.0f)
                    path.verticalLineToRelative(-4.0f)
                    path.horizontalLineTo(3.0f)
                    path.verticalLineTo(14.0f)
                    path.close()
                    path.moveTo(3.0f, 19.0f)
                    path.horizontalLineToRelative(4.0f)
                    path.verticalLineToRelative(-4.0f)
                    path.horizontalLineTo(3.0f)
                    path.verticalLineTo(19.0f)
                    path.close()
                    path.moveTo(3.0f, 9.0f)
                    path.horizontalLineToRelative(4.0f)
                    path.verticalLineTo(5.0f)
                    path.horizontalLineTo(3.0f)
                    path.verticalLineTo(9.0f)
                    path.close()
                    path.moveTo(8.0f, 14.0f)
                    path.horizontalLineToRelative(13.0f)
                    path.verticalLineToRelative(-4.0f)
                    path.horizontalLineTo(8.0f)
                    path.verticalLineTo(14.0f)
                    path.close()
                    path.moveTo(8.0f, 19.0f)
                    path.horizontalLineToRelative(13.0f)
                    path.verticalLineToRelative(-4.0f)
                    path.horizontalLineTo(8.0f)
                    path.verticalLineTo(19.0f)
                    path.close()
                    path.moveTo(8.0f, 5.0f)
                    path.verticalLineToRelative(4.0f)
                    path.horizontalLineToRelative(13.0f)
                    path.verticalLineTo(5.0f)
                    path.horizontalLineTo(8.0f)
                    path.close()
                    e_2.a(builder, path.nodes, 0, fill)
                    val built = builder.b()
                    com.bumptech.glide.c_2.a_5 = built
                    icon = built
                }
            }
            // Both branches pass the same string id, feature_notes_item_view, so the description
            // does not change with the mode.
            h1_2.b(icon, org.slf4j.helpers.g_2.n0(composer, NotesStringIds.feature_notes_item_view), null, 0L, composer, 0, 12)
        }
        return Unit
    }
}
