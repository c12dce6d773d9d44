/*
 * A single shared composable body that draws one element through h1_2.b, or calls T() on the
 * composer when its skip condition holds.
 */
package app.offers;

import androidx.compose.material3.h1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;

public final class EmptyContentLambda implements Function2 {
    public static final EmptyContentLambda INSTANCE = new EmptyContentLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Drawing is skipped only when the low two bits equal 2 and B() returns true; any other
        // flag value draws.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).B()) {
            h1_2.b(androidx.credentials.n_2.H(), null, null, 0L, composer, 48, 12);
        } else {
            ((ComposerImpl) composer).T();
        }
        return kotlin.Unit.INSTANCE;
    }
}
