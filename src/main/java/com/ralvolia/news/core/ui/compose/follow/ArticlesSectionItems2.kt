package com.ralvolia.news.core.ui.compose.follow

import kotlin.jvm.internal.Lambda

// Maps an item index to the key of the article at that index.
class ArticlesSectionItems2(
    internal val key: Function1<Any?, Any?>,
    internal val items: List<*>,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * The index arrives boxed, and a non-Number argument throws ClassCastException.
     */
    override fun invoke(obj: Any?): Any? {
        return invoke((obj as Number).toInt())
    }

    fun invoke(index: Int): Any? {
        // An index outside items throws IndexOutOfBoundsException.
        return key.invoke(items[index])
    }
}
