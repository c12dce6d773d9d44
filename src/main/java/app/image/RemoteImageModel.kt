package app.image

/** A list row showing the image at [url] (an article's picture). */
class RemoteImageModel(@JvmField val url: String?)
