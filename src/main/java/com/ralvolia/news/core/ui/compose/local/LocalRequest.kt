/*
 * Describes one page of local news for a location, 40 items from page 1 by default.
 */
package com.ralvolia.news.core.ui.compose.local

import io.fentevan.viewmodel.PageRequest
import velreno.VelreNo

data class LocalRequest(
        val location: VelreNo,
        val perPage: Int = 40,
        override val page: Int = 1,
) : PageRequest
