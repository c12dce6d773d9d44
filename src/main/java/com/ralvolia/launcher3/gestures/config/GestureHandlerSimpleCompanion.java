package com.ralvolia.launcher3.gestures.config;

import kotlinx.serialization.KSerializer;

public final class GestureHandlerSimpleCompanion {

    public final KSerializer<GestureHandlerConfig.Simple> serializer() {
        // Each call returns the serializer that the plugin generated for Simple.
        return GestureHandlerConfig.Simple.Companion.serializer();
    }
}
