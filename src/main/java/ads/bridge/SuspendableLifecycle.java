/*
 * An SdkComponent extension that declares nothing further.
 */
package ads.bridge;

public interface SuspendableLifecycle extends SdkComponent {
}
