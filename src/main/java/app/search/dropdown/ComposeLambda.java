/*
 * Two composable bodies behind one Function2, chosen by which constructor ran. Kind 0 asks a
 * Function3 provider for a String from the stored arg and shows it through v3_2.b; kind 1 invokes
 * the a_2 content of a FlowItemsHolder with flags as its first argument, arg as its second and
 * zero as its last. Both call T() instead of drawing when the low two bits of the second argument
 * are 2 and B() returns true.
 */
package app.search.dropdown;

import androidx.compose.material3.v3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.ralvolia.core.ui.components.flow.FlowItemsHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeLambda implements Function2 {
    public final int kind;
    /**
     * A Function3 for kind 0 and a FlowItemsHolder for kind 1.
     */
    public final Object content;
    /**
     * For kind 0 it is shifted into the provider's int argument; for kind 1 it is passed as the
     * first content argument.
     */
    public final int flags;
    public final Object arg;

    public ComposeLambda(FlowItemsHolder contentHolder, int flags, Object arg) {
        this.kind = 1;
        this.content = contentHolder;
        this.flags = flags;
        this.arg = arg;
    }

    /**
     * Unlike the other constructor, the provider goes into content and the component into arg.
     */
    public ComposeLambda(Object component, int flags, Function3 provider) {
        this.kind = 0;
        this.content = provider;
        this.arg = component;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).B()) {
                    Function3 function3 = (Function3) content;
                    // Precedence makes this (flags >> 9) & 8, so bits is 0 or 8; for flags 4096,
                    // 4096 >> 9 = 8 and 8 & 8 = 8.
                    Integer bits = flags >> 9 & 8;
                    // The cast throws if the provider returns anything other than a String.
                    String text = (String) function3.invoke(arg, composer, bits);

                    v3_2.b((String) text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    ((ComposerImpl) obj).T();
                }
                return Unit.INSTANCE;

            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).B()) {
                    FlowItemsHolder bodyFlow = (FlowItemsHolder) content;
                    androidx.compose.runtime.internal.a_2 lambda = bodyFlow.content;

                    Integer valIndex = flags;
                    Integer valZero = 0;
                    lambda.invoke(valIndex, arg, (Composer) composer2, valZero);
                } else {
                    ((ComposerImpl) obj).T();
                }
                return Unit.INSTANCE;
        }
    }
}
