package app.image

/** A list row showing the small image at [url] (an article's tracking pixel or avatar). */
class AvatarImageModel(@JvmField val url: String?)
