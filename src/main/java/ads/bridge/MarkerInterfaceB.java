/*
 * Interface with no members; implementing it adds a type but no behaviour.
 */
package ads.bridge;

public interface MarkerInterfaceB {}
