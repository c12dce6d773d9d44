package colors;

/**
 * A color held by a palette.
 */
public interface ColorValue {
}
