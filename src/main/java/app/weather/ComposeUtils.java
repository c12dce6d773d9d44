/*
 * Static helpers with no shared state; none of them calls another method of this class, so they
 * can be called in any order. Several run fixed call sequences on Compose runtime and UI objects
 * or on a Ktor plugin object. Others append text into caller-owned StringBuilders, convert
 * dimensions to pixels with system display metrics, apply hash-combining steps of the form (seed +
 * hash) * prime, or multiply unsigned longs. The rest pack ARGB colors into pairs, register
 * factories in dependency modules and run a lazy initializer.
 */
package app.weather;

import app.ordering.OrderedValue;

import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;

import androidx.compose.runtime.p_2;
import androidx.compose.ui.platform.W0_2;

import app.color.ColorProvider;
import app.di.InstanceContext;
import app.module.KoinModule;
import app.util.LazyInitializer;
import app.util3.CommonUtils;
import app.util3.FactoryInstanceFactory;

import io.ktor.client.plugins.api.c_2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.ULong;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;

public abstract class ComposeUtils {

    public static void resetAndSetTimestamp(@androidx.annotation.NonNull c_2 options, long timestamp) {
        options.o().h();

        options.B(timestamp);
    }

    public static void setKeyAndContent(
            int key, @androidx.annotation.NonNull p_2 composer,
            int i, @androidx.annotation.NonNull Function2 content) {
        composer.l0(key);
        composer.b(i, content);
    }

    /**
     * The block receives the composer first and i boxed as an Integer second. p(flag) runs only
     * after the block returns, so an exception from the block skips it.
     */
    public static void invokeAndSetFlag(
            int i, Function2 block,
            @androidx.annotation.NonNull p_2 composer, boolean flag) {
        block.invoke(composer, i);

        composer.p(flag);
    }

    public static Object setFlagAndGetValue(
            @androidx.annotation.NonNull p_2 composer, boolean flag, int i) {
        composer.p(flag);
        composer.a0(i);

        return composer.N();
    }

    /**
     * The separator goes between the two numbers, so (3, 4, "x") gives "3x4".
     */
    public static String concatIntIntString(int i, int i2, @androidx.annotation.NonNull String s) {
        return new StringBuilder().append(i).append(s).append(i2).toString();
    }

    public static void checkFiveValues(int i, int i2, int i3, int i4, int i5) {
        CommonUtils.packIntToLong(i);
        CommonUtils.packIntToLong(i2);
        CommonUtils.packIntToLong(i3);
        CommonUtils.packIntToLong(i4);
        CommonUtils.packIntToLong(i5);
    }

    /**
     * The message argument becomes the log tag, and the logged text is section followed by the
     * number, so section "count=" and 5 log "count=5".
     */
    public static void logIntMessage(int tag, @androidx.annotation.NonNull String section, @androidx.annotation.NonNull String message) {
        // Debug message
        Log.d(message, new StringBuilder(section).append(tag).toString());
    }

    /**
     * Uses the system-wide display metrics, not those of any activity, so the result ignores
     * per-context overrides. For example, 16 in COMPLEX_UNIT_DIP at density 2.0 gives 32.0, which
     * rounds to 32, and 3 at density 1.5 gives 4.5, which rounds to 5. A NaN result makes
     * roundToInt throw IllegalArgumentException.
     */
    public static int dimensionToPixels(float number, int unit) {
        // Get display metrics
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

        return MathKt.roundToInt(TypedValue.applyDimension(unit, number, metrics));
    }

    /**
     * Counts from the end starting at 1: key 1 returns the last element and key 2 the one before
     * it. A key of 0, a negative key or a key larger than the size throws
     * IndexOutOfBoundsException.
     */
    public static Object getFromEnd(
           int key, @androidx.annotation.NonNull ArrayList<?> list) {
        return list.get(list.size() - key);
    }

    public static @androidx.annotation.NonNull
    String concatIntString(int i, @androidx.annotation.NonNull String s) {
        return i + s;
    }

    /**
     * Appends into the caller's builder, so the builder keeps the path, and the returned string
     * holds everything the builder held before plus the path.
     */
    public static @androidx.annotation.NonNull
    String appendFilePath(@androidx.annotation.NonNull File file, @androidx.annotation.NonNull StringBuilder stringBuilder) {
        return stringBuilder.append(file.getAbsolutePath()).toString();
    }

    /**
     * Writes into the caller's builder and returns nothing: first the formatted number, then the
     * section.
     */
    public static void appendDpString(
            float number,
            @androidx.annotation.NonNull String section,
            @androidx.annotation.NonNull StringBuilder builder) {
        builder.append(OrderedValue.format(number));
        builder.append(section);
    }

    /**
     * A null uri is appended as the text "null", so ("id=", null) gives "id=null".
     */
    public static @androidx.annotation.NonNull
    String concatUri(@androidx.annotation.NonNull String section, @androidx.annotation.Nullable Uri uri) {
        return new StringBuilder(section).append(uri).toString();
    }

    public static void addDpContent(
            float number,
            @androidx.annotation.NonNull W0_2 content,
            @androidx.annotation.NonNull String description) {
        content.a(new OrderedValue(number), description);
    }

    /**
     * The sum wraps on int overflow without any error.
     */
    public static int sumFourInts(int i, int i2, int i3, int i4) {
        return i + i2 + i3 + i4;
    }

    /**
     * The expression is a left rotation, the same as Integer.rotateLeft. Java masks shift counts
     * to five bits, so i4 of 0 or 32 leaves the sum unchanged. For example, a sum of 0x80000001
     * with i4 = 1 becomes 0x00000003 before i5 is added.
     */
    public static int hashRotateCombine(int i, int i2, int i3, int i4, int i5) {
        int combined = i + i2 + i3;

        // Rotate the sum left by i4 bits, then add i5
        return (combined >>> Integer.SIZE - i4 | combined << i4) + i5;
    }

    /**
     * Meant for chaining: each step adds one field's hash to the running seed and multiplies by
     * prime, and the result becomes the next step's seed.
     */
    public static int hashULongCombine(int seed, int prime, long value) {
        return (seed + ULong.hashCode_impl(value)) * prime;
    }

    /**
     * Boolean.hashCode(true) is 1231, so seed 0 and prime 31 give 38161. For false the hash is
     * 1237.
     */
    public static int hashBooleanCombine(int seed, int prime, boolean value) {
        return (seed + Boolean.hashCode(value)) * prime;
    }

    public static int hashObjectCombine(
            @androidx.annotation.NonNull ColorProvider provider,
            int seed,
            int prime) {
        return (seed + provider.hashCode()) * prime;
    }

    /**
     * Long multiplication wraps modulo 2^64, which is also the correct unsigned product modulo
     * 2^64, so no special handling is needed.
     */
    public static long multiplyULong(long i, long multiplier) {
        return ULong.constructor_impl(ULong.constructor_impl(i) * multiplier);
    }

    /**
     * This and the next four methods append a value and a character into the caller's builder and
     * return its whole content, so repeated calls on one builder accumulate. A null object is
     * appended as "null".
     */
    public static @androidx.annotation.NonNull
    java.lang.String appendIntChar(
            @androidx.annotation.NonNull java.lang.StringBuilder stringBuilder,
            int i,
            char c) {
        stringBuilder.append(i);
        stringBuilder.append(c);

        return stringBuilder.toString();
    }

    public static @androidx.annotation.NonNull
    java.lang.String appendLongChar(
            @androidx.annotation.NonNull java.lang.StringBuilder stringBuilder,
            long l,
            char c) {
        stringBuilder.append(l);
        stringBuilder.append(c);

        return stringBuilder.toString();
    }

    public static @androidx.annotation.NonNull
    java.lang.String appendFloatChar(
            @androidx.annotation.NonNull java.lang.StringBuilder stringBuilder,
            float number,
            char c) {
        stringBuilder.append(number);
        stringBuilder.append(c);

        return stringBuilder.toString();
    }

    public static @androidx.annotation.NonNull
    java.lang.String appendObjectChar(
            @androidx.annotation.NonNull java.lang.StringBuilder stringBuilder,
            @androidx.annotation.Nullable java.lang.Object obj,
            char c) {
        stringBuilder.append(obj);
        stringBuilder.append(c);

        return stringBuilder.toString();
    }

    public static @androidx.annotation.NonNull
    java.lang.String appendMapChar(
            @androidx.annotation.NonNull java.lang.StringBuilder stringBuilder,
            @androidx.annotation.NonNull Map<?, ?> map,
            char c) {
        stringBuilder.append(map);
        stringBuilder.append(c);

        return stringBuilder.toString();
    }

    /**
     * If i equals id, the second put replaces title with title2 under the same key. The returned
     * key is the boxed i, not id.
     */
    public static java.lang.Integer putTwoEntries(
            @androidx.annotation.NonNull HashMap map,
            java.lang.Integer id,
            java.lang.String title,
            int i,
            java.lang.String title2) {
        map.put(id, title);
        java.lang.Integer key = i;
        map.put(key, title2);

        return key;
    }

    /**
     * Color.argb takes alpha, red, green and blue, each expected in 0..255; (255, 255, 0, 0) packs
     * to 0xFFFF0000. The pair holds the offset first and the packed color second.
     */
    public static Pair<java.lang.Float, java.lang.Integer> argbPair(int i, int i2, int i3, int i4, java.lang.Float offset) {
        return TuplesKt.to(offset, Color.argb(i, i2, i3, i4));
    }

    /**
     * factory1 is registered in module1 before the context is built from the other module and
     * factory pair.
     */
    public static InstanceContext createLinkedPair(
            KoinModule module1, FactoryInstanceFactory factory1,
            KoinModule module2, FactoryInstanceFactory factory2) {
        module1.register(factory1);

        return new InstanceContext(module2, factory2);
    }

    public static LazyInitializer createFromString(@androidx.annotation.NonNull java.lang.String s) {
        return new LazyInitializer(s).initialize();
    }

    /**
     * For example, value 10, max 4, scale 2 and offset 1 give 4. A scale of 0 gives infinity, or
     * NaN when value equals max.
     */
    public static float scaleAndOffset(float value, float max, float scale, float offset) {
        return (value - max) / scale + offset;
    }
}
