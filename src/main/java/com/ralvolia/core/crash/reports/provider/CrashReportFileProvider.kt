/*
 * A FileProvider for crash reports, whose authority is the app's package name followed by
 * ".crash.fileprovider".
 */
package com.ralvolia.core.crash.reports.provider

import android.content.Context
import androidx.core.content.FileProvider

class CrashReportFileProvider : FileProvider() {
    companion object {
        @JvmStatic
        fun getAuthority(context: Context): String {
            return "${context.packageName}.crash.fileprovider"
        }
    }
}
