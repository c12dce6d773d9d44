/*
 * Reports a number as valid when Code.forNumber finds a constant for it; INSTANCE is one shared
 * verifier.
 */
package app.rpc;

import com.google.protobuf.Internal;
import com.google.rpc.Code;

public final class CodeVerifier implements Internal.EnumVerifier {
    public static final CodeVerifier INSTANCE = new CodeVerifier();

    @Override // com.google.protobuf.Internal.EnumVerifier
    public final boolean isInRange(int number) {
        return Code.forNumber(number) != null;
    }
}
