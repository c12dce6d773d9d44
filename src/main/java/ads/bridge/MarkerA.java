/*
 * Empty interface that types implement as a tag.
 */
package ads.bridge;

public interface MarkerA {
}
