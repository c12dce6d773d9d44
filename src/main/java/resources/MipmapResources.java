package resources;

/**
 * Resource ids (mipmap), read from R when this class initializes.
 */
public abstract class MipmapResources {
    public static int ic_launcher = R.mipmap.ic_launcher;
}
