/*
 * Declares an empty abstract type with no fields or methods.
 */
package com.ralvolia.feature.search3.ui.screen;

public abstract class ScreenMarker {
}
