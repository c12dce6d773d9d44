/*
 * Supplies one value on demand by switching on an int kind fixed at construction. Some kinds build
 * a new object on every invoke call: a main-thread Handler, empty collections, a serializer or a
 * disk cache. Others return fixed results: Unit, true, false, a shared ad manager, or null when a
 * reflective lookup fails. Instances share no state, so invoke may be called any number of times
 * in any order.
 */
package app.di;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.theme.ColorTokens;

import com.ralvolia.core.ads.activity.AppOpenAdActivity;
import com.ralvolia.core.ads.activity.AppOpenAdManager;
import com.ralvolia.core.ads.compose.DefaultAdLoaderRegistry;
import com.ralvolia.core.backoff.util.Err;
import com.ralvolia.core.backoff.util.Ok;
import com.ralvolia.core.backoff.util.Result;
import com.ralvolia.core.deeplink.DeeplinkActivity;
import com.ralvolia.core.ui.theme.AppThemeKt;
import com.ralvolia.feature.search2_alt_b.ui.main.SearchActivity;
import com.ralvolia.feature.search3.data.model.ContentPadding;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.ServiceConfigurationError;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.RangesKt;
import kotlin.reflect.KClass;
import kotlin.sequences.SequencesKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.SealedClassSerializer;

import okhttp3.OkHttpClient;

import okio.FileSystem;
import okio.Path;

public final class ServiceFactory implements Function0 {
	/**
	 * Picks the branch of invoke; it never changes, so one instance always yields the same kind of
	 * value.
	 */
	public final int kind;

	public ServiceFactory(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke() {
		int kind = this.kind;
		switch(kind) {
			case 1: {
				// A new Handler on the main looper for each call, so work posted to it runs on the
				// main thread.
				Looper mainLooper = Looper.getMainLooper();
				return new Handler(mainLooper);
			}
			case 2:
				return Unit.INSTANCE;
			case 3: {
				// Kinds 3 to 6 read a static field of SearchActivity and then yield Unit, like
				// kinds 2, 7, 8 and 10.
				int state = SearchActivity.$stable;
				return Unit.INSTANCE;
			}
			case 4: {
				int state = SearchActivity.$stable;
				return Unit.INSTANCE;
			}
			case 5: {
				int state = SearchActivity.$stable;
				return Unit.INSTANCE;
			}
			case 6: {
				int state = SearchActivity.$stable;
				return Unit.INSTANCE;
			}
			case 7:
				return Unit.INSTANCE;
			case 8:
				return Unit.INSTANCE;
			case 9: {
				// Kinds 9 and 28 read a theme value and yield boxed false; kind 17 yields true.
				ProvidableCompositionLocal darkThemeLocal = ColorTokens.darkThemeLocal;
				return false;
			}
			case 10:
				return Unit.INSTANCE;
			case 12:
				// Kinds 12, 14 and 15 return a new empty mutable collection on each call, so no
				// two callers share one.
				return new LinkedHashMap();
			case 13:
				return ContentPadding.none();
			case 14:
				return new ArrayList();
			case 15:
				return new ArrayList();
			case 16: {
				// Builds a SealedClassSerializer for Result with two subclasses, Err and Ok. It
				// pairs each subclass with a serializer by array index, so the subclasses and
				// serializers arrays must keep the same order. Each subclass serializer gets
				// polymorphic serializers for an Object value and a Throwable error, so the
				// concrete types are resolved at encode time.
				Result.Companion companion = Result.Companion;
				KClass resultClass = Reflection.getOrCreateKotlinClass(Result.class);
				KClass[] subclasses = new KClass[]{Reflection.getOrCreateKotlinClass(Err.class), Reflection.getOrCreateKotlinClass(Ok.class)};
				KClass valueClass = Reflection.getOrCreateKotlinClass(Object.class);
				Annotation[] valueAnnotations = new Annotation[0];
				PolymorphicSerializer valueSerializer = new PolymorphicSerializer(valueClass, valueAnnotations);
				KClass elementClass = Reflection.getOrCreateKotlinClass(Throwable.class);
				Annotation[] elementAnnotations = new Annotation[0];
				PolymorphicSerializer errorSerializer = new PolymorphicSerializer(elementClass, elementAnnotations);
				KSerializer errSerializer = Err.Companion.serializer(valueSerializer, errorSerializer);
				elementClass = Reflection.getOrCreateKotlinClass(Object.class);
				elementAnnotations = new Annotation[0];
				valueSerializer = new PolymorphicSerializer(elementClass, elementAnnotations);
				elementClass = Reflection.getOrCreateKotlinClass(Throwable.class);
				elementAnnotations = new Annotation[0];
				errorSerializer = new PolymorphicSerializer(elementClass, elementAnnotations);
				KSerializer okSerializer = Ok.Companion.serializer(valueSerializer, errorSerializer);
				KSerializer[] serializers = new KSerializer[]{errSerializer, okSerializer};
				Annotation[] annotations = new Annotation[0];
				return new SealedClassSerializer("com.ralvolia.core.backoff.util.Result", resultClass, subclasses, serializers, annotations);
			}
			case 17:
				return true;
			case 18:
				try {
					// Looks up SQLiteDatabase's non-public getThreadSession and makes it callable;
					// any throw from the lookup or setAccessible yields null, so callers must
					// handle a null Method.
					Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
					declaredMethod.setAccessible(true);
					return declaredMethod;
				} catch (Throwable ignored) {
					return null;
				}
			case 20: {
				EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
				// The cache lives in a coil3_disk_cache folder under the system temp directory,
				// and its cleanup runs in an empty coroutine context.
				FileSystem fileSystem = FileSystem.SYSTEM;
				Path directory = FileSystem.SYSTEM_TEMPORARY_DIRECTORY;
				directory = directory.resolve("coil3_disk_cache");
				if (directory == null) {
					throw new IllegalStateException("directory == null");
				} else {
					// Fallback of 10 MiB (10 * 1024 * 1024 bytes), kept when the volume cannot be
					// measured.
					long maxSize = 10485760L;

					// Use 2% of the volume, clamped between 10 MB and 250 MB
					try {
						// mkdir makes sure the folder exists before StatFs queries its volume; if
						// any step here throws, maxSize keeps the fallback.
						File file = directory.toFile();
						file.mkdir();
						String absolutePath = file.getAbsolutePath();
						StatFs statFs = new StatFs(absolutePath);
						long totalBytes = statFs.getBlockCountLong();
						long blockSize = statFs.getBlockSizeLong();
						// Total volume size in bytes: block count times block size.
						totalBytes *= blockSize;
						long target = (long) (0.02 * totalBytes);
						// Example: on a 64 GB volume 2% is 1,280,000,000 bytes, clamped to
						// 262,144,000 (250 MiB). On a 1 GB volume 20,000,000 bytes is kept as is.
						// Volumes under 524,288,000 bytes (500 MiB) get the 10 MiB floor.
						maxSize = RangesKt.coerceIn(target, 10485760L, 262144000L);
					} catch (Exception ignored) {
					}
					return new coil3.disk.DiskCache.Builder().directory(directory).fileSystem(fileSystem).maxSizeBytes(maxSize).cleanupCoroutineContext(context).build();
				}
			}
			// Kinds 25 and 27 both read a static field of an activity class and return
			// AppOpenAdManager.Companion.getInstance().
			case 25: {
				int flags = AppOpenAdActivity.$stable;
				return AppOpenAdManager.Companion.getInstance();
			}
			case 26: {
				Map map = MapsKt.emptyMap();
				// The registry is created with a null first argument and no entries.
				return new DefaultAdLoaderRegistry(null, map);
			}
			case 27: {
				int flags = DeeplinkActivity.$stable;
				return AppOpenAdManager.Companion.getInstance();
			}
			case 28: {
				ColorScheme colorScheme = AppThemeKt.LightColorScheme;
				return false;
			}
			// Any other kind, including negative ones, returns Unit rather than throwing.
			// (Kind 0 built an app.di.FollowToggleHandler, a class found nowhere; no caller creates kind 0.)
			default: {
				return Unit.INSTANCE;
			}
		}
	}
}
