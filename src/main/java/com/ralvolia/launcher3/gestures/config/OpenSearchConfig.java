/*
 * A gesture option that opens search and is serialized as "openSearch". Only the singleton
 * INSTANCE is reached through serialization.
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
@SerialName("openSearch")
public final class OpenSearchConfig extends GestureHandlerConfig.Simple {
    /**
     * Decoding "openSearch" returns this object, because SerializerProvider kind 4 is an
     * ObjectSerializer over it.
     */
    public static final OpenSearchConfig INSTANCE = new OpenSearchConfig(R.string.gesture_handler_open_search, GestureHandlerConfig$OpenSearch$1.INSTANCE);
    /**
     * Resolved once on first use. PUBLICATION mode tolerates parallel builds and keeps a single
     * winner.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(4));
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OpenSearchConfig)) {
            return false;
        }
        // Type alone decides equality, so instances built through the public constructor also
        // equal INSTANCE.
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash, so equal objects always share it.
        return 1314060755;
    }

    public final KSerializer<OpenSearchConfig> serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "OpenSearch";
    }

    public OpenSearchConfig(int i, Function1 function1) {
        super(i, function1);
    }
}
