/*
 * Gives each bindable variable name a fixed integer id, from 0 for _all up to 12;
 * PremiumBottomSheetDialogBindingImpl checks incoming ids against hero and headline in
 * setVariable.
 */
package com.ralvolia.core.iap;

public class BR {
    public static final int _all = 0;
    public static final int actionsAdapter = 1;
    public static final int adapter = 2;
    public static final int contentAdapter = 3;
    public static final int headline = 4;
    public static final int hero = 5;
    public static final int listItemCallbacks = 6;
    public static final int listItemData = 7;
    public static final int listItemPosition = 8;
    public static final int offer = 9;
    public static final int searchViewModel = 10;
    public static final int suggestAdapter = 11;
    public static final int suggestViewModel = 12;
}
