/*
 * The gesture-handler option that opens the app drawer, with the serial name "openAppDrawer". Its
 * label and handler are fixed in INSTANCE.
 */
package com.ralvolia.launcher3.gestures.config;

import com.android.launcher3.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;

@Serializable
@SerialName("openAppDrawer")
public final class OpenAppDrawerConfig extends GestureHandlerConfig.Simple {
    /**
     * SerializerProvider kind 2 wraps this object, so decoding "openAppDrawer" always yields
     * INSTANCE.
     */
    public static final OpenAppDrawerConfig INSTANCE = new OpenAppDrawerConfig(R.string.gesture_handler_open_app_drawer, GestureHandlerConfig$OpenAppDrawer$1.INSTANCE);
    /**
     * Built on first access and reused after that. In PUBLICATION mode, racing threads may each
     * build one, but only one is published.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(2));
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OpenAppDrawerConfig)) {
            return false;
        }
        // Equality depends only on the runtime type, so two instances with different labels still
        // compare equal.
        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed hash is consistent with the type-only equality above.
        return 2141977191;
    }

    public final KSerializer<OpenAppDrawerConfig> serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "OpenAppDrawer";
    }

    public OpenAppDrawerConfig(int i, Function1 function1) {
        super(i, function1);
    }
}
