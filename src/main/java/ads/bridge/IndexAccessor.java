/*
 * Single-method contract that returns an untyped item for an integer index.
 */
package ads.bridge;

public interface IndexAccessor {

    Object getItem(int i);
}
