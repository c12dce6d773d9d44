/*
 * Renders one part of a note row in Compose, chosen by kind, from a Note given at construction.
 * invoke adapts the composable Content to the composer-and-changed-int form the Compose compiler
 * gives composable lambdas. This lets the class be passed around as a plain two-argument function.
 * The pin icons are built from path commands on first use and kept in companion fields shared by
 * all instances, while the title and content slots only read the note and the Material theme.
 */
package com.ralvolia.feature.notes.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import notes.db.Note
import app.notes.res.NotesStringIds

/**
 * One instance serves a note row, with the slot picked by kind: 0 draws the pin icon, 1 the title,
 * and any other value the content preview.
 */
class NoteEditorComposable(val note: Note, val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Both fields start null and are filled on first use; any instance can fill them, and every
     * later instance reuses the stored vector.
     */
    companion object {
        var pinnedIcon: ImageVector? = null
        var outlinedIcon: ImageVector? = null
    }

    /**
     * Wrapping Content in a composable lambda gives invoke an object whose compiled form takes the
     * composer and the changed bits.
     */
    private val content: @Composable () -> Unit = { Content() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? =
        (content as (Composer, Int) -> Unit)(composer as Composer, changed as Int)

    @Composable
    fun Content() {
        when (this.kind) {
            0 -> {
                run {
                    val icon: ImageVector
                    // A pinned note gets the filled pin and an unpinned one the outlined pin, each
                    // with its own cache field.
                    if (note.pinned) {
                        val cached = pinnedIcon
                        if (cached != null) {
                            icon = cached
                        } else {
                            // Build the icon once and cache it
                            val builder = ImageVector.Builder("Filled.PushPin", 24.0.dp, 24.0.dp, 24.0f, 24.0f)
                            val fill = SolidColor(Color.Black)
                            val path = PathBuilder()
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
                            builder.addPath(path.nodes, pathFillType = PathFillType.EvenOdd, fill = fill)
                            val built = builder.build()
                            pinnedIcon = built
                            icon = built
                        }
                    } else {
                        val cached = outlinedIcon
                        if (cached != null) {
                            icon = cached
                        } else {
                            // Build the icon once and cache it
                            val builder = ImageVector.Builder("Outlined.PushPin", 24.0.dp, 24.0.dp, 24.0f, 24.0f)
                            val fill = SolidColor(Color.Black)
                            val path = PathBuilder()
                            path.moveTo(14.0f, 4.0f)
                            path.verticalLineToRelative(5.0f)
                            path.curveToRelative(0.0f, 1.12f, 0.37f, 2.16f, 1.0f, 3.0f)
                            path.horizontalLineTo(9.0f)
                            path.curveToRelative(0.65f, -0.86f, 1.0f, -1.9f, 1.0f, -3.0f)
                            path.verticalLineTo(4.0f)
                            path.horizontalLineTo(14.0f)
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
                            builder.addPath(path.nodes, pathFillType = PathFillType.NonZero, fill = fill)
                            val built = builder.build()
                            outlinedIcon = built
                            icon = built
                        }
                    }
                    // Both pin states use the same feature_notes_item_pin string as the
                    // description.
                    Icon(icon, stringResource(NotesStringIds.feature_notes_item_pin))
                }
            }
            1 -> {
                run {
                    // Only an empty title falls back, so "" gives "(No title)", while a title made
                    // of spaces has length above zero and is shown as is.
                    val title = if (note.title.length > 0) {
                        note.title
                    } else {
                        null
                    }
                    val text = title ?: "(No title)"
                    // The title and the content below read different members of the same
                    // typography value (titleMedium here, bodySmall there), so their styles can
                    // change independently.
                    val style = MaterialTheme.typography.titleMedium
                    Text(text, fontWeight = FontWeight.Bold, style = style)
                }
            }
            else -> {
                // An empty content draws nothing in this slot; otherwise the text, which the
                // editor caps at 2048 characters, is cut to 8 lines with an ellipsis.
                if (note.content.length > 0) {
                    val content = note.content
                    Text(content, overflow = TextOverflow.Ellipsis, maxLines = 8, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
