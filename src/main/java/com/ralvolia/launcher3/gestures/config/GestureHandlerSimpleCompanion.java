package com.ralvolia.launcher3.gestures.config;

import kotlinx.serialization.KSerializer;

public final class GestureHandlerSimpleCompanion {

    public final KSerializer<GestureHandlerConfig.Simple> serializer() {
        // Each call reads the serializer cached on Simple as cachedSerializer2, cast unchecked to
        // Simple.
        return (KSerializer) GestureHandlerConfig.Simple.cachedSerializer2.getValue();
    }
}
