package news;

/**
 * Resource ids (attr), read from R when this class initializes.
 */
public abstract class NewsAttrs {
    public static int colorNewsFollowing = R.attr.colorNewsFollowing;
}
