/*
 * Maps a wire number to its com.google.rpc.Code through Code.forNumber, which gives null for
 * unknown numbers.
 */
package app.rpc;

import com.google.protobuf.Internal;
import com.google.rpc.Code;

public final class CodeValueMap implements Internal.EnumLiteMap {
    @Override // com.google.protobuf.Internal.EnumLiteMap
    public final Internal.EnumLite findValueByNumber(int number) {
        return Code.forNumber(number);
    }
}
