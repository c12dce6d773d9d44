package com.ralvolia.news.core.ui.compose.follow

import kotlin.jvm.internal.Lambda

// Default content type for the source items: none.
class SourcesSectionItems1 : Lambda<Void?>(1), Function1<Any?, Void?> {

    /**
     * Every source gets the same null content type.
     */
    override fun invoke(obj: Any?): Void? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = SourcesSectionItems1()
    }
}
