/*
 * A singleton gesture-handler option that is serialized under the name "noOp". INSTANCE pairs its
 * label resource with its handler.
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
@SerialName("noOp")
public final class NoOpConfig extends GestureHandlerConfig.Simple {
    /**
     * This is the value that decoding returns, because the serializer built by SerializerProvider
     * kind 1 wraps this exact object.
     */
    public static final NoOpConfig INSTANCE = new NoOpConfig(R.string.gesture_handler_no_op, GestureHandlerConfig$NoOp$1.INSTANCE);
    /**
     * With PUBLICATION mode, concurrent first calls may each build a serializer, but only one of
     * them is kept.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(1));
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NoOpConfig)) {
            return false;
        }
        // Any NoOpConfig equals any other, even one built through the public constructor with
        // different arguments.
        return true;
    }

    @Override
    public final int hashCode() {
        // The constant hash matches the type-only equals.
        return -995569277;
    }

    public final KSerializer<NoOpConfig> serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "NoOp";
    }

    public NoOpConfig(int i, Function1 function1) {
        super(i, function1);
    }
}
