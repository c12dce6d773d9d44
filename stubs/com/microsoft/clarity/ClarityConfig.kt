// Stand-in for Microsoft Clarity (not served to this build): the settings given to
// Clarity.initialize.
package com.microsoft.clarity

import com.microsoft.clarity.models.LogLevel

class ClarityConfig(
    val projectId: String,
    val userId: String? = null,
    val logLevel: LogLevel = LogLevel.None,
)
