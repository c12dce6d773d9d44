/*
 * Mutable holder for a preview's bitmap source, tile source and loader; all fields start null.
 */
package com.ralvolia.feature.wallpapers.ui;

import app.stream.BitmapSource;

import tiledview.TileSource;

public final class WallpaperPreviewState {
    public BitmapSource loadTask;
    public TileSource controller;
    public WallpaperPreviewLoader loader;
}
