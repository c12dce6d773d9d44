/*
 * Builds a_2 wrappers once at class load around EmptyContentLambda and CpaOfferPreview.
 */
package app.offers;

import androidx.compose.runtime.internal.a_2;

public abstract class SearchComposables {
    public static final a_2 cpaOfferLambda = new a_2(620525597, EmptyContentLambda.INSTANCE, false);

    static {
        new a_2(-1533291005, CpaOfferPreview.INSTANCE, false);
    }
}
