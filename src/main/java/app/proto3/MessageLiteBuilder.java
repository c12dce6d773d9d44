package app.proto3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.z1_2;

public final class MessageLiteBuilder extends GeneratedMessageLite.Builder implements z1_2 {

    /**
     * The builder starts from the given message instance.
     */
    public MessageLiteBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }

}
