/*
 * Same kind of ordinal table for SnackbarResult: ActionPerformed maps to 1, Dismissed to 2, and
 * any other constant to 0. A NoSuchFieldError for a missing constant is caught so the other entry
 * is still set.
 */
package com.ralvolia.feature.notes.ui;

import androidx.compose.material3.SnackbarResult;

public abstract class SnackbarResultMapping {
    public static final int[] $SwitchMap$androidx$compose$material3$SnackbarResult;

    static {
        int[] iArr = new int[SnackbarResult.values().length];
        try {
            iArr[SnackbarResult.ActionPerformed.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SnackbarResult.Dismissed.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$androidx$compose$material3$SnackbarResult = iArr;
    }
}
