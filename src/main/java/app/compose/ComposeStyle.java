package app.compose;

import androidx.compose.ui.Modifier;

/**
 * Adds no members of its own, so all behaviour comes from Modifier.Node.
 */
public final class ComposeStyle extends Modifier.Node {}
