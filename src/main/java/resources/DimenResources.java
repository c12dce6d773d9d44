package resources;

/**
 * Resource ids (dimen), read from R when this class initializes.
 */
public abstract class DimenResources {
    public static int enforced_rounded_corner_max_radius = R.dimen.enforced_rounded_corner_max_radius;
}
