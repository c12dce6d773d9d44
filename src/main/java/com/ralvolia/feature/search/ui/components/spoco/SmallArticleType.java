/*
 * Stateless marker type with one shared INSTANCE. Equality is by type, the hash code is fixed, and
 * toString returns the label "SmallArticle".
 */
package com.ralvolia.feature.search.ui.components.spoco;

public final class SmallArticleType {
    public static final SmallArticleType INSTANCE = new SmallArticleType();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any SmallArticleType counts as equal, so another instance still matches INSTANCE, which
        // agrees with the constant hashCode.
        return !(other instanceof SmallArticleType) ? false : true;
    }

    @Override
    public final int hashCode() {
        return 450098878;
    }

    @Override
    public final String toString() {
        return "SmallArticle";
    }
}
