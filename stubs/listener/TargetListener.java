// Stand-in for the image library's lifecycle listener that app.glide.target.ImageTarget extends; it adds no member.
package listener;

public interface TargetListener {
}
