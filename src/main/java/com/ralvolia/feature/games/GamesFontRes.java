/*
 * Exposes one font resource ID from R.font as a static, non-final int field.
 */
package com.ralvolia.feature.games;

public abstract class GamesFontRes {

    public static int pressstart2p_regular = R.font.pressstart2p_regular;
}
