package app.adapters

/** The dialog builder the dialog-content callbacks receive. */
typealias AlertDialogBuilder = androidx.appcompat.app.AlertDialog.Builder
