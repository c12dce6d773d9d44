package com.ralvolia.news.core.ui.compose.util;

/**
 * Marker interface.
 */
public interface ComposeMarker {
}
