/*
 * LoadListener subtype that declares no members of its own.
 */
package ads.bridge;

public interface AdLoadListener extends LoadListener {
}
