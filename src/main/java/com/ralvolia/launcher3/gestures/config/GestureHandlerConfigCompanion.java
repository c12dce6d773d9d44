package com.ralvolia.launcher3.gestures.config;

import kotlinx.serialization.KSerializer;

public final class GestureHandlerConfigCompanion {

    public final KSerializer<GestureHandlerConfig> serializer() {
        // Each call reads the serializer cached on GestureHandlerConfig, cast unchecked to the
        // config type.
        return (KSerializer) GestureHandlerConfig.cachedSerializer.getValue();
    }
}
