/*
 * A component that exposes an AssetFetcher; its default setup does nothing and returns Unit.
 */
package ads.bridge;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface LoaderProvider extends SdkComponent {
    AssetFetcher getLoader();

    default Object onSetup(Continuation continuation) {
        return Unit.INSTANCE;
    }
}
