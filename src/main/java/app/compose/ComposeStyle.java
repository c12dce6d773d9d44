package app.compose;

import androidx.compose.ui.s_2;

/**
 * Adds no members of its own, so all behaviour comes from s_2.
 */
public final class ComposeStyle extends s_2 {}
