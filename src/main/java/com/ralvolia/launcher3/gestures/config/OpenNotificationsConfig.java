/*
 * A serializable option that sends a gesture to the notifications handler, registered under
 * "openNotifications". All four config classes are built the same way and differ only in name,
 * label, handler and provider kind.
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
@SerialName("openNotifications")
public final class OpenNotificationsConfig extends GestureHandlerConfig.Simple {
    /**
     * SerializerProvider kind 3 wraps this same object, so round-tripping through the serializer
     * returns INSTANCE rather than a copy.
     */
    public static final OpenNotificationsConfig INSTANCE = new OpenNotificationsConfig(R.string.gesture_handler_open_notifications, GestureHandlerConfig$OpenNotifications$1.INSTANCE);
    /**
     * The serializer is created lazily. PUBLICATION allows concurrent initializers, but every
     * caller sees the first result that was published.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(3));
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OpenNotificationsConfig)) {
            return false;
        }
        // Returns true for any instance of this class, whatever its constructor arguments were.
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashing consistent with that equality.
        return 1430391389;
    }

    public final KSerializer<OpenNotificationsConfig> serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "OpenNotifications";
    }

    public OpenNotificationsConfig(int i, Function1 function1) {
        super(i, function1);
    }
}
