package com.ralvolia.feature.search3.ui.activity

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * A dialog whose message and buttons [configure] sets; it is built, not shown.
 */
fun Context.alert(configure: (AlertDialog.Builder) -> Unit): AlertDialog =
    AlertDialog.Builder(this).also(configure).create()
