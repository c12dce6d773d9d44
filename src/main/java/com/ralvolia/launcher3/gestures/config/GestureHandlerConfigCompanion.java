package com.ralvolia.launcher3.gestures.config;

import kotlinx.serialization.KSerializer;

public final class GestureHandlerConfigCompanion {

    public final KSerializer<GestureHandlerConfig> serializer() {
        // Each call returns the serializer that the plugin generated for GestureHandlerConfig.
        return GestureHandlerConfig.Companion.serializer();
    }
}
