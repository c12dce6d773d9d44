package com.ralvolia.news.core.ui.compose.follow

import kotlin.jvm.internal.Lambda

// Default content type for the location items: none.
class LocationsSectionItems1 : Lambda<Void?>(1), Function1<Any?, Void?> {

    /**
     * Every location gets the same null content type.
     */
    override fun invoke(obj: Any?): Void? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = LocationsSectionItems1()
    }
}
