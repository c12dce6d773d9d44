/*
 * Holds an app category, defaulting to "App", and an optional subcategory.
 */
package com.ralvolia.feature.cpa.data.model

import androidx.annotation.Keep

@Keep
data class Categories(
    val appCategory: String = "App",
    val subCategory: String? = null
)
