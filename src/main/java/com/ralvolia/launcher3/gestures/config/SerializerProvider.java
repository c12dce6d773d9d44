/*
 * A no-argument Kotlin function whose kind picks what invoke produces. Kinds 0 and 5 build
 * sealed-class serializers for GestureHandlerConfig and its Simple subtype over the four singleton
 * configs. Kinds 1 to 4 build the single-object serializers that each config's lazy serializer
 * field calls for. Kinds 6, 7, 9 and 10 create Compose mutable state, kind 23 reads the clock, and
 * kinds 8, 12, 13, 17 and 19 to 21 return Unit. Each call builds a new value, so callers that need
 * one shared value must keep the result themselves.
 */
package com.ralvolia.launcher3.gestures.config;

import com.ralvolia.news.core.ui.compose.util.ArticleCardHelper;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.date.GmtDateFactory;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.SnapshotStateKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

// Shared Function0 for serializers and small providers, selected by kind.

public final class SerializerProvider implements Function0 {

    /**
     * Chooses what invoke returns; kinds without a case reach the default branch.
     */
    public final int kind;

    public SerializerProvider(int i) {
        this.kind = i;
    }

    // Always provides the Unit-returning kind.
    public SerializerProvider(Animatable source) {
        this.kind = 17;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Subclasses and serializers are paired by position, and the two arrays must have
                // the same length. Each serial name here must match the @SerialName on its class,
                // so adding a config means adding it to both arrays, in this kind and in kind 5.
                return new SealedClassSerializer("com.ralvolia.launcher3.gestures.config.GestureHandlerConfig", Reflection.getOrCreateKotlinClass(GestureHandlerConfig.class), new KClass[]{Reflection.getOrCreateKotlinClass(NoOpConfig.class), Reflection.getOrCreateKotlinClass(OpenAppDrawerConfig.class), Reflection.getOrCreateKotlinClass(OpenNotificationsConfig.class), Reflection.getOrCreateKotlinClass(OpenSearchConfig.class)}, new KSerializer[]{new ObjectSerializer("noOp", NoOpConfig.INSTANCE, new Annotation[0]), new ObjectSerializer("openAppDrawer", OpenAppDrawerConfig.INSTANCE, new Annotation[0]), new ObjectSerializer("openNotifications", OpenNotificationsConfig.INSTANCE, new Annotation[0]), new ObjectSerializer("openSearch", OpenSearchConfig.INSTANCE, new Annotation[0])}, new Annotation[0]);
            case 1:
                // An ObjectSerializer always decodes to the instance given here and writes no
                // fields, so the encoded form carries only the type name.
                return new ObjectSerializer("noOp", NoOpConfig.INSTANCE, new Annotation[0]);
            case 2:
                return new ObjectSerializer("openAppDrawer", OpenAppDrawerConfig.INSTANCE, new Annotation[0]);
            case 3:
                return new ObjectSerializer("openNotifications", OpenNotificationsConfig.INSTANCE, new Annotation[0]);
            case 4:
                return new ObjectSerializer("openSearch", OpenSearchConfig.INSTANCE, new Annotation[0]);
            case 5:
                // The same four subclasses as kind 0, registered against the Simple base, so a
                // value typed as Simple decodes by the same names.
                return new SealedClassSerializer("com.ralvolia.launcher3.gestures.config.GestureHandlerConfig.Simple", Reflection.getOrCreateKotlinClass(GestureHandlerConfig.Simple.class), new KClass[]{Reflection.getOrCreateKotlinClass(NoOpConfig.class), Reflection.getOrCreateKotlinClass(OpenAppDrawerConfig.class), Reflection.getOrCreateKotlinClass(OpenNotificationsConfig.class), Reflection.getOrCreateKotlinClass(OpenSearchConfig.class)}, new KSerializer[]{new ObjectSerializer("noOp", NoOpConfig.INSTANCE, new Annotation[0]), new ObjectSerializer("openAppDrawer", OpenAppDrawerConfig.INSTANCE, new Annotation[0]), new ObjectSerializer("openNotifications", OpenNotificationsConfig.INSTANCE, new Annotation[0]), new ObjectSerializer("openSearch", OpenSearchConfig.INSTANCE, new Annotation[0])}, new Annotation[0]);
            case 6:
                // Each call returns a new state holder that starts at false. With structural
                // equality, writing an equal value does not notify readers.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 7:
                // A new text state that starts empty. Kind 9 builds the same kind of state.
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 8:
                return Unit.INSTANCE;
            case 9:
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 10:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 11: {
                Object articleConfig = ArticleCardHelper.LocalArticleConfig;
                return null;
            }
            case 12:
                return Unit.INSTANCE;
            case 13:
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 19:
                return Unit.INSTANCE;
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                return GmtDateFactory.INSTANCE.fromMillis(null);
            case 23:
                // Wall-clock time, so it can jump backwards if the clock is changed.
                return Long.valueOf(System.currentTimeMillis());
            // Negative kinds also land here, and the message names the kind. For example, kind 14
            // gives "SerializerProvider: no provider for kind 14".
            default:
                // Kinds 14-16, 18 and 24 up were library-internal lambdas (private in the libraries).
                throw new IllegalStateException("SerializerProvider: no provider for kind " + this.kind);
        }
    }
}
