package newsui

/**
 * Marks a screen that takes a picked location; the picker reports it through its activity
 * result, so the listener itself declares no callback.
 */
interface OnLocationSelectedListener
