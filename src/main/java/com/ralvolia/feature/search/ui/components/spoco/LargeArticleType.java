/*
 * Stateless marker type with one shared INSTANCE. Equality is by type, the hash code is fixed, and
 * toString returns the label "LargeArticle".
 */
package com.ralvolia.feature.search.ui.components.spoco;

public final class LargeArticleType {
    public static final LargeArticleType INSTANCE = new LargeArticleType();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any LargeArticleType counts as equal, so another instance still matches INSTANCE, which
        // agrees with the constant hashCode.
        return !(other instanceof LargeArticleType) ? false : true;
    }

    @Override
    public final int hashCode() {
        return 1721904650;
    }

    @Override
    public final String toString() {
        return "LargeArticle";
    }
}
