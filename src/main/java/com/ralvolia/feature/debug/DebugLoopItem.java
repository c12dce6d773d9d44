package com.ralvolia.feature.debug;

/**
 * This is a single shared instance that adds nothing to QualifierInfo.
 */
public final class DebugLoopItem extends QualifierInfo {
    public static final DebugLoopItem INSTANCE = new DebugLoopItem();
}
