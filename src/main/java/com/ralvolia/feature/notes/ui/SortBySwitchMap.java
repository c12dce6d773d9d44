/*
 * Maps each NotesSortViewModel.SortBy ordinal to a fixed case number, 1 to 3, for switches on sort
 * order. Constants not listed keep 0, and each NoSuchFieldError catch lets loading finish with
 * that slot left 0 when its constant is absent at run time.
 */
package com.ralvolia.feature.notes.ui;

public abstract class SortBySwitchMap {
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
