@file:JvmName("NoteEditScaffold")

package com.ralvolia.feature.notes.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/*
 * The Material scaffold and top bar for NoteScaffoldLambda (Java): their JVM names carry a hyphen
 * (Color parameters), so Java calls these with the composable lambdas it built.
 */

/** The editor's top bar in the primary colours: [title], [navigationIcon] and the [actions] row. */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NoteTopAppBar(title: Function2<*, *, *>, navigationIcon: Function2<*, *, *>, actions: ComposableLambda) {
    val colors = MaterialTheme.colorScheme
    TopAppBar(
        title = title as @Composable () -> Unit,
        navigationIcon = navigationIcon as @Composable () -> Unit,
        actions = { actions.invoke(this, currentComposer, 0) },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = colors.primary,
            navigationIconContentColor = colors.onPrimary,
            titleContentColor = colors.onPrimary,
            actionIconContentColor = colors.onPrimary,
        ),
    )
}

/** A scaffold of [topBar] and [content]. */
@Suppress("UNCHECKED_CAST")
@Composable
fun NoteScaffold(topBar: Function2<*, *, *>, content: ComposableLambda) {
    Scaffold(topBar = topBar as @Composable () -> Unit, content = { padding -> content.invoke(padding, currentComposer, 0) })
}

private val noNavigation: @Composable () -> Unit = {}

/** The notes list's top bar: the editor's bar with no navigation icon. */
@Composable
fun NotesTopAppBar(title: Function2<*, *, *>, actions: ComposableLambda) =
    NoteTopAppBar(title, noNavigation as Function2<*, *, *>, actions)

/** The notes list's scaffold: [topBar], [snackbarHost], [floatingActionButton] and [content]. */
@Suppress("UNCHECKED_CAST")
@Composable
fun NotesListScaffold(topBar: Function2<*, *, *>, snackbarHost: Function2<*, *, *>, floatingActionButton: Function2<*, *, *>, content: ComposableLambda) {
    Scaffold(
        topBar = topBar as @Composable () -> Unit,
        snackbarHost = snackbarHost as @Composable () -> Unit,
        floatingActionButton = floatingActionButton as @Composable () -> Unit,
        content = { padding -> content.invoke(padding, currentComposer, 0) },
    )
}
