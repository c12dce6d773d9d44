/*
 * Holds one row pairing a package name with click and install times in milliseconds, plus
 * constants naming its table and columns.
 */
package com.ralvolia.feature.cpa.installs.model

data class CpaInstallEntity(
    val id: Long,

    val packageName: String,

    val clickMilliseconds: Long,

    val installMilliseconds: Long,
) {
    /**
     * Stamps the click time from the current wall clock and sets installMilliseconds to 0L,
     * meaning no install time is recorded yet.
     */
    constructor(id: Long, packageName: String) : this(
        id = id,
        packageName = packageName,
        clickMilliseconds = System.currentTimeMillis(),
        installMilliseconds = 0L
    )

    companion object {
        const val TABLE_NAME: String = "cpa_install"

        const val COLUMN_ID: String = "id"

        const val COLUMN_PACKAGE_NAME: String = "package_name"

        const val COLUMN_CLICK_MS: String = "click_ms"
        const val COLUMN_INSTALL_MS: String = "install_ms"
    }
}
