/*
 * Builds a table from each SortBy constant's ordinal to a fixed case number: LAST_MODIFIED is 1,
 * CREATED_AT 2 and TITLE 3. A switch on SortBy can then use these numbers whatever the enum's
 * order. Unlisted constants stay 0, and a NoSuchFieldError for a constant absent at run time is
 * caught so the rest still fills.
 */
package com.ralvolia.feature.notes.ui;

public abstract class NotesSortByMapping {
    public static final int[] $SwitchMap$com$eet$feature$notes$ui$EetNotesListViewModel$SortBy;

    static {
        int[] iArr = new int[NotesSortViewModel.SortBy.values().length];
        try {
            iArr[NotesSortViewModel.SortBy.LAST_MODIFIED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[NotesSortViewModel.SortBy.CREATED_AT.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[NotesSortViewModel.SortBy.TITLE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$com$eet$feature$notes$ui$EetNotesListViewModel$SortBy = iArr;
    }
}
