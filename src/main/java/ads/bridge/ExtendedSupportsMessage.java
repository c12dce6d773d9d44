/*
 * SupportsMessage subtype that declares nothing further.
 */
package ads.bridge;

public interface ExtendedSupportsMessage extends SupportsMessage {
}
