/*
 * Orders Note objects by one of three keys fixed at construction, passing each pair to Kotlin's
 * compareValues, which ranks a null value before any non-null one. The descending orders swap the
 * two notes rather than negate the result.
 */
package com.ralvolia.feature.notes.ui;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import notes.db.Note;

public final class NoteComparator implements Comparator {
    public final int selector;

    public NoteComparator(int i) {
        this.selector = i;
    }

    // 0: title ascending, 1: last modified descending, otherwise created descending
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                return ComparisonsKt.compareValues(((Note) obj).getTitle(), ((Note) obj2).getTitle());
            case 1:
                // With lastModified 100 for obj and 200 for obj2, compareValues(200, 100) is
                // positive, so the newer note sorts first.
                return ComparisonsKt.compareValues(((Note) obj2).getLastModified(), ((Note) obj).getLastModified());
            default:
                return ComparisonsKt.compareValues(((Note) obj2).getCreatedAt(), ((Note) obj).getCreatedAt());
        }
    }
}
