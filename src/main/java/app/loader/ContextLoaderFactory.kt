package app.loader

import android.content.Context
import com.bumptech.glide.load.model.DirectResourceLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

/**
 * Glide loader factory for resource ids; [kind] 2 loads them as asset file descriptors, any other
 * kind as input streams.
 */
class ContextLoaderFactory(val context: Context, val kind: Int) : ModelLoaderFactory<Int, Any> {

    constructor(context: Context) : this(context, 0)

    @Suppress("UNCHECKED_CAST")
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Int, Any> {
        // Only kind 2 builds an asset-backed loader. Every other kind, including the default 0,
        // gets the input-stream loader.
        return when (kind) {
            2 -> DirectResourceLoader.assetFileDescriptorFactory(context).build(multiFactory)
            else -> DirectResourceLoader.inputStreamFactory(context).build(multiFactory)
        } as ModelLoader<Int, Any>
    }

    override fun teardown() {}
}
