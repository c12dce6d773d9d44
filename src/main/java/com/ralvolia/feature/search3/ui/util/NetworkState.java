/*
 * Value object describing a network connection with four flags: connected, Wi-Fi, cellular and
 * metered. Equality, hashing and text form are all derived from those four fields alone, so two
 * instances with the same flags are interchangeable.
 */
package com.ralvolia.feature.search3.ui.util;

import outlines.CodeOutlines;

public final class NetworkState {
    public final boolean isConnected;
    public final boolean isWifi;
    public final boolean isCellular;
    public final boolean isMetered;

    /**
     * No consistency between flags is enforced; for example isConnected false with isWifi true is
     * accepted as given.
     */
    public NetworkState(boolean isConnected, boolean isWifi, boolean isCellular, boolean isMetered) {
        this.isConnected = isConnected;
        this.isWifi = isWifi;
        this.isCellular = isCellular;
        this.isMetered = isMetered;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkState)) {
            return false;
        }
        NetworkState networkState = (NetworkState)other;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (this.isConnected != networkState.isConnected) {
            return false;
        }
        if (this.isWifi != networkState.isWifi) {
            return false;
        }
        if (this.isCellular != networkState.isCellular) {
            return false;
        }
        return this.isMetered == networkState.isMetered;
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        int result = Boolean.hashCode(this.isConnected);
        // The running hash is multiplied by 31 before CodeOutlines.combineHash folds in isWifi
        // with multiplier 31.
        result = CodeOutlines.combineHash(result * 31, 31, this.isWifi);
        result = CodeOutlines.combineHash(result, 31, this.isCellular);
        // isMetered's hash is added last without another multiply, so it only shifts the total by
        // 1231 or 1237.
        return Boolean.hashCode(this.isMetered) + result;
    }

    public final String toString() {
        // Produces text like NetworkState(isConnected=true, isWifi=false, isCellular=true,
        // isMetered=true).
        return "NetworkState(isConnected=" + this.isConnected + ", isWifi=" + this.isWifi + ", isCellular=" + this.isCellular + ", isMetered=" + this.isMetered + ")";
    }
}
