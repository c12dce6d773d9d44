// Stand-in for the name under which app.media.loading.MediaLoadContext (a copy of Glide's thumbnail
// stream opener) holds its thumbnail query; Glide's own ThumbnailQuery is package-private, so it
// can't be named here. MediaLoadContext only stores it.
package app.media.loading;

public interface ListPlaceholder {
}
