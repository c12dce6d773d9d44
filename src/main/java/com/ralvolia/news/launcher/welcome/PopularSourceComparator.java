/*
 * Orders PreferredSource objects so popular ones sort first. Swapping the arguments reverses the
 * false-before-true order of compareValues, so a popular source compares as smaller than a
 * non-popular one.
 */
package com.ralvolia.news.launcher.welcome;

import com.ralvolia.news.launcher.welcome.model.PreferredSource;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PopularSourceComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Popular sources first
        return ComparisonsKt.compareValues(((PreferredSource) obj2).isPopular(), ((PreferredSource) obj).isPopular());
    }
}
