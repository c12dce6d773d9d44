package com.ralvolia.feature.notes.ui

import androidx.compose.material3.S3_2
import androidx.compose.material3.U3_2
import androidx.compose.material3.h1_2
import androidx.compose.material3.v3_2
import androidx.compose.runtime.f1_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.graphics.c0_2
import androidx.compose.ui.graphics.vector.e_2
import androidx.compose.ui.graphics.vector.f_2
import notes.db.Note
import app.notes.res.NotesStringIds
import vectorpath.VectorPathBuilder

/**
 * One instance serves a note row, with the slot picked by kind: 0 draws the pin icon, 1 the title,
 * and any other value the content preview. Every kind casts p1 and p2 the same way, so callers
 * must pass the composer and an integer flags value.
 */
class NoteEditorComposable(val note: Note, val kind: Int) : Function2<Any?, Any?, Any> {

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (this.kind) {
            0 -> {
                val composer = p1 as l_2
                // Skip when nothing changed since the last composition
                if (((p2 as Number).toInt() and 3) == 2 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    val icon: f_2
                    // Pinned and unpinned notes each cache their icon in a separate static field.
                    // Mixing up the two fields would show the wrong icon after the first build.
                    if (note.pinned) {
                        val cached = com.bumptech.glide.d_2.b_4
                        if (cached != null) {
                            icon = cached
                        } else {
                            // Build the icon once and cache it
                            val builder = e_2("Filled.PushPin", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fill = c0_2(androidx.compose.ui.graphics.v_2.b)
                            // Coordinates are in the 24 by 24 viewport given to the builder above.
                            val path = VectorPathBuilder(1)
                            path.moveTo(16.0f, 9.0f)
                            path.verticalLineTo(4.0f)
                            path.lineToRelative(1.0f, 0.0f)
                            path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                            path.verticalLineToRelative(0.0f)
                            path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                            path.horizontalLineTo(7.0f)
                            path.curveTo(6.45f, 2.0f, 6.0f, 2.45f, 6.0f, 3.0f)
                            path.verticalLineToRelative(0.0f)
                            path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                            path.lineToRelative(1.0f, 0.0f)
                            path.verticalLineToRelative(5.0f)
                            path.curveToRelative(0.0f, 1.66f, -1.34f, 3.0f, -3.0f, 3.0f)
                            path.horizontalLineToRelative(0.0f)
                            path.verticalLineToRelative(2.0f)
                            path.horizontalLineToRelative(5.97f)
                            path.verticalLineToRelative(7.0f)
                            path.lineToRelative(1.0f, 1.0f)
                            path.lineToRelative(1.0f, -1.0f)
                            path.verticalLineToRelative(-7.0f)
                            path.horizontalLineTo(19.0f)
                            path.verticalLineToRelative(-2.0f)
                            path.horizontalLineToRelative(0.0f)
                            path.curveTo(17.34f, 12.0f, 16.0f, 10.66f, 16.0f, 9.0f)
                            path.close()
                            // The third argument is 1 here and 0 in the outlined branch. Keep each
                            // value paired with its own path.
                            e_2.a(builder, path.nodes, 1, fill)
                            val built = builder.b()
                            // Storing the icon before use lets later compositions reuse this
                            // instance instead of rebuilding the path.
                            com.bumptech.glide.d_2.b_4 = built
                            icon = built
                        }
                    } else {
                        val cached = com.bumptech.glide.d_2.c
                        if (cached != null) {
                            icon = cached
                        } else {
                            // Build the icon once and cache it
                            val builder = e_2("Outlined.PushPin", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fill = c0_2(androidx.compose.ui.graphics.v_2.b)
                            val path = VectorPathBuilder(1)
                            path.moveTo(14.0f, 4.0f)
                            path.verticalLineToRelative(5.0f)
                            path.curveToRelative(0.0f, 1.12f, 0.37f, 2.16f, 1.0f, 3.0f)
                            path.horizontalLineTo(9.0f)
                            path.curveToRelative(0.65f, -0.86f, 1.0f, -1.9f, 1.0f, -3.0f)
                            path.verticalLineTo(4.0f)
                            path.horizontalLineTo(14.0f)
                            // The first subpath traces the inner opening of the pin head, from x 9
                            // to 15. This second subpath traces the outer shape around it, from x
                            // 6 to 19 and down to y 22.
                            path.moveTo(17.0f, 2.0f)
                            path.horizontalLineTo(7.0f)
                            path.curveTo(6.45f, 2.0f, 6.0f, 2.45f, 6.0f, 3.0f)
                            path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                            path.curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                            path.lineToRelative(1.0f, 0.0f)
                            path.verticalLineToRelative(5.0f)
                            path.curveToRelative(0.0f, 1.66f, -1.34f, 3.0f, -3.0f, 3.0f)
                            path.verticalLineToRelative(2.0f)
                            path.horizontalLineToRelative(5.97f)
                            path.verticalLineToRelative(7.0f)
                            path.lineToRelative(1.0f, 1.0f)
                            path.lineToRelative(1.0f, -1.0f)
                            path.verticalLineToRelative(-7.0f)
                            path.horizontalLineTo(19.0f)
                            path.verticalLineToRelative(-2.0f)
                            path.curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                            path.curveToRelative(-1.66f, 0.0f, -3.0f, -1.34f, -3.0f, -3.0f)
                            path.verticalLineTo(4.0f)
                            path.lineToRelative(1.0f, 0.0f)
                            path.curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                            path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                            path.curveTo(18.0f, 2.45f, 17.55f, 2.0f, 17.0f, 2.0f)
                            path.lineTo(17.0f, 2.0f)
                            path.close()
                            e_2.a(builder, path.nodes, 0, fill)
                            val built = builder.b()
                            com.bumptech.glide.d_2.c = built
                            icon = built
                        }
                    }
                    // Both pin icons get the same content description resource, so the spoken
                    // label does not say whether the note is pinned.
                    h1_2.b(icon, org.slf4j.helpers.g_2.n0(composer, NotesStringIds.feature_notes_item_pin), null, 0L, composer, 0, 12)
                }
            }
            1 -> {
                val composer = p1 as l_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    // An empty title becomes null so the elvis below supplies the placeholder. A
                    // title of only spaces is not empty and is shown as typed.
                    val title = if (note.title.length > 0) {
                        note.title
                    } else {
                        null
                    }
                    // The placeholder is a literal, not a string resource, so it is not
                    // translated.
                    val text = title ?: "(No title)"
                    val typographyLocal: f1_2 = U3_2.a
                    // The title and the content below read different members of the same
                    // typography value (h here, l there), so their styles can change
                    // independently.
                    val style = ((composer as p_2).k(typographyLocal) as S3_2).h
                    v3_2.b(text, null, 0L, 0L, null, androidx.compose.ui.text.font.v_2.p, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, style, composer, 196608, 0, 65502)
                }
            }
            else -> {
                val composer = p1 as l_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else if (note.content.length > 0) {
                    val content = note.content
                    val typographyLocal: f1_2 = U3_2.a
                    v3_2.b(content, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 8, 0, null,
                        ((composer as p_2).k(typographyLocal) as S3_2).l, composer, 0, 3120, 55294)
                }
            }
        }
        // This always returns Unit. The Any return type only satisfies Function2.
        return Unit
    }
}
