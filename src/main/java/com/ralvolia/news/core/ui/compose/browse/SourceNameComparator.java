/*
 * Orders Source2 items by their source names and leaves the string ordering to the wrapped
 * comparator. A non-Source2 argument throws ClassCastException.
 */
package com.ralvolia.news.core.ui.compose.browse;

import app.article.model.Source2;

import java.util.Comparator;

public final class SourceNameComparator implements Comparator {

    public final Comparator delegate;
    public SourceNameComparator(Comparator comparator) {
        this.delegate = comparator;
    }

    @Override
    public final int compare(Object first, Object second) {
        String firstName = ((Source2)first).getSourceName();
        String secondName = ((Source2)second).getSourceName();
        return this.delegate.compare(firstName, secondName);
    }
}
