// Stand-in for glide's shrunk size callback f_2: app.glide.target.ImageTarget only passes it through.
package com.bumptech.glide.request;

public interface f_2 {
}
