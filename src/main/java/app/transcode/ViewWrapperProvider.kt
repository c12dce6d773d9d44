package app.transcode

import app.image.cache.Options
import com.bumptech.glide.load.engine.Resource

/** Turns a decoded resource into another resource type, such as a bitmap into its encoded bytes. */
interface ViewWrapperProvider {
    fun transcode(source: Resource<*>, options: Options): Resource<*>?
}
