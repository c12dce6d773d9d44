package colors;

/**
 * Resource ids (attr), read from R when this class initializes.
 */
public abstract class ColorResources {
    public static int colorNewsLocal = R.attr.colorNewsLocal;
    public static int colorNewsMain = R.attr.colorNewsMain;
    public static int colorNewsTrending = R.attr.colorNewsTrending;
    public static int colorNewsFollowing = R.attr.colorNewsFollowing;
}
