package com.ralvolia.feature.debug;

import com.ralvolia.core.ui.recyclerview.loop.helpers.ViewUtils2;

/**
 * This is a single shared instance that adds nothing to ViewUtils2.
 */
public final class DebugLoopItem extends ViewUtils2 {
    public static final DebugLoopItem INSTANCE = new DebugLoopItem();
}
