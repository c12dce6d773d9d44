package com.ralvolia.feature.notes.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.notes.res.NotesStringIds
import app.resources.StringIds
import icons.SortIcon
import menu.OptionMenus

/**
 * Kind 1 of app/article/compose/ScreenContentLambda, moved out of that lowered grab-bag (its other
 * kinds stay out): the notes list's overflow button content, its menu and its icon.
 */
class NotesOverflowMenuContent(
    @JvmField val menuExpanded: MutableState<Boolean>,
    @JvmField val activity: EetNotesListActivity,
    @JvmField val sortState: MutableState<NotesSortViewModel.SortBy>,
) {
    val content: @Composable () -> Unit = {
        val expanded = menuExpanded.value
        // One dismiss handler wrapping menuExpanded is built and then reused.
        val onDismiss = remember { { menuExpanded.value = false } }
        DropdownMenu(
            expanded, onDismiss, containerColor = MaterialTheme.colorScheme.surface,
            content = NotesSortMenuContent(activity, sortState, menuExpanded).content,
        )
        Icon(Icons.Filled.MoreVert, stringResource(StringIds.action_more))
    }
}

/**
 * Kind 1 of NotesComposeContent, moved out of that lowered grab-bag (its other kinds stay out): the
 * sort item of the notes list's menu. The current SortBy is read from sortByState, and
 * selectionState (the menu's expanded flag) goes to SortSelectionLambda.
 */
class NotesSortMenuContent(
    @JvmField val activity: EetNotesListActivity,
    @JvmField val sortByState: MutableState<NotesSortViewModel.SortBy>,
    @JvmField val selectionState: MutableState<Boolean>,
) {
    val content: @Composable ColumnScope.() -> Unit = {
        val title = stringResource(NotesStringIds.feature_notes_sort_option)
        // Builds the sort icon once and caches it for later use.
        var sortIcon = SortIcon.cachedIcon
        // The path draws three bars, each 2 units high, starting at x 3 on the 24 by
        // 24 grid. They are 18 wide at y 6 to 8, 12 wide at y 11 to 13, and 6 wide at
        // y 16 to 18.
        if (sortIcon == null) {
            val iconBuilder = ImageVector.Builder(
                "AutoMirrored.Filled.Sort",
                24.0f.dp,
                24.0f.dp,
                24.0f,
                24.0f,
                autoMirror = true,
            )
            val fill = SolidColor(Color.Black)
            val path = PathBuilder()
            path.moveTo(3.0f, 18.0f)
            path.horizontalLineToRelative(6.0f)
            path.verticalLineToRelative(-2.0f)
            path.lineTo(3.0f, 16.0f)
            path.verticalLineToRelative(2.0f)
            path.close()
            path.moveTo(3.0f, 6.0f)
            path.verticalLineToRelative(2.0f)
            path.horizontalLineToRelative(18.0f)
            path.lineTo(21.0f, 6.0f)
            path.lineTo(3.0f, 6.0f)
            path.close()
            path.moveTo(3.0f, 13.0f)
            path.horizontalLineToRelative(12.0f)
            path.verticalLineToRelative(-2.0f)
            path.lineTo(3.0f, 11.0f)
            path.verticalLineToRelative(2.0f)
            path.close()
            iconBuilder.addPath(path.nodes, fill = fill)
            sortIcon = iconBuilder.build()
            SortIcon.cachedIcon = sortIcon
        }
        // Every SortBy entry is offered in declaration order. The selected one is read
        // from sortByState on each pass.
        val options = NotesSortViewModel.SortBy.entries.toList()
        val selected = sortByState.value
        @Suppress("UNCHECKED_CAST")
        val label = NotesDialogLambdas.SORT_BY_LABEL as @Composable (NotesSortViewModel.SortBy) -> String
        // The selection action is keyed only on activity. selectionState is captured
        // when the action is built, but a change to it does not rebuild the action.
        val onSelect = remember(activity) { SortSelectionLambda(activity, selectionState, 0) }
        OptionMenus.optionMenuItem(
            title,
            sortIcon,
            options,
            selected,
            label,
            onSelect,
            MaterialTheme.colorScheme.surface,
        )
    }
}

/**
 * A sort option picked in the notes list's menu (written from its caller, NotesSortMenuContent):
 * closes the menu whose expanded flag is [selectionState] and sets the view model's sort order.
 */
class SortSelectionLambda(
    val activity: EetNotesListActivity,
    val selectionState: MutableState<Boolean>,
    val kind: Int,
) : (NotesSortViewModel.SortBy) -> Unit {
    override fun invoke(sortBy: NotesSortViewModel.SortBy) {
        selectionState.value = false
        setSortBy(activity.viewModelOf().sortByState, sortBy)
    }
}
