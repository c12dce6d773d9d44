package app.loader

import android.content.Context
import android.content.res.AssetFileDescriptor
import loader.AdDismissCallback
import loader.LazyInitializer
import loader.NewsContentViewModel
import loader.SearchActions
import loader.SearchScreenHolder

class ContextLoaderFactory(val context: Context, val kind: Int) : SearchActions {

    constructor(context: Context) : this(context, 0)

    override fun build(searchScreenHolder: SearchScreenHolder): NewsContentViewModel {
        // Only kind 2 builds an asset-backed callback from the holder. Every other kind, including
        // the default 0, gets a LazyInitializer with 1.
        return when (kind) {
            2 -> {
                val assetLoader = searchScreenHolder.build(Int::class.javaObjectType, AssetFileDescriptor::class.java)
                AdDismissCallback(context, assetLoader)
            }
            else -> LazyInitializer(context, 1)
        }
    }
}
