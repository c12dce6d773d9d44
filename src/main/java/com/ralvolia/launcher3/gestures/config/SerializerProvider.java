package com.ralvolia.launcher3.gestures.config;

import com.ralvolia.news.core.ui.compose.util.ArticleCardHelper;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;

import java.lang.annotation.Annotation;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.date.GmtDateFactory;

import kotlinx.coroutines.debug.internal.DebugProbesImpl;
import kotlinx.io.SinksJvmKt;
import kotlinx.io.SourcesJvmKt;
import kotlinx.io.files.FileSystemJvmKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

// Shared Function0 for serializers and small providers, selected by kind.

public final class SerializerProvider implements Function0 {

    /**
     * Chooses what invoke returns; negative kinds and kinds above 28 all reach the default branch.
     */
    public final int kind;

    public SerializerProvider(int i) {
        this.kind = i;
    }

    // Always provides the Unit-returning kind.
    public SerializerProvider(androidx.compose.animation.core.a_2 source) {
        this.kind = 17;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Subclass and serializer arrays pair by position, and each name must match that
                // class's @SerialName; a new subtype needs entries in both arrays here and in case
                // 5.
                return new SealedClassSerializer("com.ralvolia.launcher3.gestures.config.GestureHandlerConfig", Reflection.getOrCreateKotlinClass(GestureHandlerConfig.class), new KClass[]{Reflection.getOrCreateKotlinClass(NoOpConfig.class), Reflection.getOrCreateKotlinClass(OpenAppDrawerConfig.class), Reflection.getOrCreateKotlinClass(OpenNotificationsConfig.class), Reflection.getOrCreateKotlinClass(OpenSearchConfig.class)}, new KSerializer[]{new ObjectSerializer("noOp", NoOpConfig.INSTANCE, new Annotation[0]), new ObjectSerializer("openAppDrawer", OpenAppDrawerConfig.INSTANCE, new Annotation[0]), new ObjectSerializer("openNotifications", OpenNotificationsConfig.INSTANCE, new Annotation[0]), new ObjectSerializer("openSearch", OpenSearchConfig.INSTANCE, new Annotation[0])}, new Annotation[0]);
            case 1:
                // Cases 1 to 4 back each config object's own serializerLazy.
                return new ObjectSerializer("noOp", NoOpConfig.INSTANCE, new Annotation[0]);
            case 2:
                return new ObjectSerializer("openAppDrawer", OpenAppDrawerConfig.INSTANCE, new Annotation[0]);
            case 3:
                return new ObjectSerializer("openNotifications", OpenNotificationsConfig.INSTANCE, new Annotation[0]);
            case 4:
                return new ObjectSerializer("openSearch", OpenSearchConfig.INSTANCE, new Annotation[0]);
            case 5:
                // Same four subtypes as case 0, rooted at Simple instead; keep the two lists in
                // step.
                return new SealedClassSerializer("com.ralvolia.launcher3.gestures.config.GestureHandlerConfig.Simple", Reflection.getOrCreateKotlinClass(GestureHandlerConfig.Simple.class), new KClass[]{Reflection.getOrCreateKotlinClass(NoOpConfig.class), Reflection.getOrCreateKotlinClass(OpenAppDrawerConfig.class), Reflection.getOrCreateKotlinClass(OpenNotificationsConfig.class), Reflection.getOrCreateKotlinClass(OpenSearchConfig.class)}, new KSerializer[]{new ObjectSerializer("noOp", NoOpConfig.INSTANCE, new Annotation[0]), new ObjectSerializer("openAppDrawer", OpenAppDrawerConfig.INSTANCE, new Annotation[0]), new ObjectSerializer("openNotifications", OpenNotificationsConfig.INSTANCE, new Annotation[0]), new ObjectSerializer("openSearch", OpenSearchConfig.INSTANCE, new Annotation[0])}, new Annotation[0]);
            case 6:
                return androidx.compose.runtime.c_2.o(Boolean.FALSE);
            case 7:
                return androidx.compose.runtime.c_2.o("");
            case 8:
                // Kinds 8, 12, 13, 17 and 19 to 21 return Unit and do nothing else.
                return Unit.INSTANCE;
            case 9:
                return androidx.compose.runtime.c_2.o("");
            case 10:
                return androidx.compose.runtime.c_2.o(Boolean.FALSE);
            case 11: {
                // Reading the field forces ArticleCardHelper's class initialization; this kind
                // always returns null.
                Object articleConfig = ArticleCardHelper.LocalArticleConfig;
                return null;
            }
            case 12:
                return Unit.INSTANCE;
            case 13:
                return Unit.INSTANCE;
            case 14:
                return CrashlyticsWorkers.Companion.c();
            case 15:
                return CrashlyticsWorkers.Companion.a();
            case 16:
                return CrashlyticsWorkers.Companion.b();
            case 17:
                return Unit.INSTANCE;
            case 18:
                return new io.ktor.util.g_2();
            case 19:
                return Unit.INSTANCE;
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                return GmtDateFactory.create(null);
            case 23:
                // Reading INSTANCE first initializes GmtDateFactory; the value is wall-clock time,
                // so it can jump backwards if the clock is changed.
                TimeZone timeZone = GmtDateFactory.INSTANCE;
                return Long.valueOf(System.currentTimeMillis());
            case 24:
                return DebugProbesImpl.a();
            case 25:
                return SinksJvmKt.a();
            case 26:
                return SinksJvmKt.b();
            case 27:
                return SourcesJvmKt.b();
            case 28:
                return SourcesJvmKt.a();
            default:
                return FileSystemJvmKt.a();
        }
    }
}
