// Stand-in for glide's shrunk request type c_2: app.glide.target.ImageTarget only passes it through.
package com.bumptech.glide.request;

public interface c_2 {
}
