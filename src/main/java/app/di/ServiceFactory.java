package app.di;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;

import androidx.compose.material3.Q_2;
import androidx.compose.runtime.f1_2;
import androidx.lifecycle.Y_2;

import app.common.TextBindingAdapters;
import app.theme.ColorTokens;
import app.util.ErrSerializer;
import app.util.OkSerializer;
import app.util.ResultCompanion;

import com.ralvolia.core.ads.activity.AppOpenAdActivity;
import com.ralvolia.core.ads.activity.AppOpenAdManager;
import com.ralvolia.core.ads.compose.DefaultAdLoaderRegistry;
import com.ralvolia.core.backoff.util.Err;
import com.ralvolia.core.backoff.util.Ok;
import com.ralvolia.core.backoff.util.Result;
import com.ralvolia.core.deeplink.DeeplinkActivity;
import com.ralvolia.core.ui.theme.AppThemeKt;
import com.ralvolia.feature.debug.KoinGraphActivity;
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

/**
 * One provider per kind; invoke builds the value for the stored kind, and most kinds create a new
 * object on each call.
 */
public final class ServiceFactory implements Function0 {
	public final int kind;

	public ServiceFactory(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke() {
		int kind = this.kind;
		// Read once before the switch; only kinds 25 and 27 use it.
		Y_2 adHelper = AppOpenAdManager.adHelper;
		switch(kind) {
			case 0:
				return new FollowToggleHandler();
			case 1: {
				Looper mainLooper = Looper.getMainLooper();
				return new Handler(mainLooper);
			}
			case 2:
				return Unit.INSTANCE;
			case 3: {
				int state = SearchActivity.STATE;
				return Unit.INSTANCE;
			}
			case 4: {
				int state = SearchActivity.STATE;
				return Unit.INSTANCE;
			}
			case 5: {
				int state = SearchActivity.STATE;
				return Unit.INSTANCE;
			}
			case 6: {
				int state = SearchActivity.STATE;
				return Unit.INSTANCE;
			}
			case 7:
				return Unit.INSTANCE;
			case 8:
				return Unit.INSTANCE;
			case 9: {
				f1_2 darkThemeLocal = ColorTokens.darkThemeLocal;
				return false;
			}
			case 10:
				return Unit.INSTANCE;
			case 11:
				return new io.ktor.utils.io.g_2(false);
			case 12:
				return new LinkedHashMap();
			case 13:
				return new ContentPadding(0.0F, 0.0F, 0.0F, 7, null);
			case 14:
				return new ArrayList();
			case 15:
				return new ArrayList();
			case 16: {
				ResultCompanion companion = Result.Companion;
				// Serializer for the sealed Result type with Err and Ok; the subclasses and
				// serializers arrays pair by index, so keep their order identical.
				KClass resultClass = Reflection.getOrCreateKotlinClass(Result.class);
				KClass[] subclasses = new KClass[]{Reflection.getOrCreateKotlinClass(Err.class), Reflection.getOrCreateKotlinClass(Ok.class)};
				KClass valueClass = Reflection.getOrCreateKotlinClass(Object.class);
				Annotation[] valueAnnotations = new Annotation[0];
				// Value and error are polymorphic over Object and Throwable, so concrete types
				// must be registered with the serializers module to encode.
				PolymorphicSerializer valueSerializer = new PolymorphicSerializer(valueClass, valueAnnotations);
				KClass elementClass = Reflection.getOrCreateKotlinClass(Throwable.class);
				Annotation[] elementAnnotations = new Annotation[0];
				PolymorphicSerializer errorSerializer = new PolymorphicSerializer(elementClass, elementAnnotations);
				ErrSerializer errSerializer = new ErrSerializer(valueSerializer, errorSerializer);
				// Ok receives its own serializer instances, built the same way as Err's.
				elementClass = Reflection.getOrCreateKotlinClass(Object.class);
				elementAnnotations = new Annotation[0];
				valueSerializer = new PolymorphicSerializer(elementClass, elementAnnotations);
				elementClass = Reflection.getOrCreateKotlinClass(Throwable.class);
				elementAnnotations = new Annotation[0];
				errorSerializer = new PolymorphicSerializer(elementClass, elementAnnotations);
				OkSerializer okSerializer = new OkSerializer(valueSerializer, errorSerializer);
				KSerializer[] serializers = new KSerializer[]{errSerializer, okSerializer};
				Annotation[] annotations = new Annotation[0];
				return new SealedClassSerializer("com.ralvolia.core.backoff.util.Result", resultClass, subclasses, serializers, annotations);
			}
			case 17:
				return true;
			case 18:
				try {
					// Reflective lookup of a non-public method; a missing method or denied access
					// returns null instead of throwing.
					Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
					declaredMethod.setAccessible(true);
					return declaredMethod;
				} catch (Throwable ignored) {
					return null;
				}
			case 19:
				try {
					Method threadSessionMethod = (Method) androidx.sqlite.db.framework.c_2.d.getValue();
					// Null at any step, or any reflection error, makes this provider return null.
					if (threadSessionMethod == null) {
						return null;
					} else {
						Class sessionClass = threadSessionMethod.getReturnType();
						if (sessionClass == null) {
							return null;
						}
						// Parameter types must match the declared signature exactly, or
						// getDeclaredMethod throws and null is returned.
						Class[] parameterTypes = new Class[]{Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class};
						Method beginTransaction = sessionClass.getDeclaredMethod("beginTransaction", parameterTypes);
						return beginTransaction;
					}
				} catch (Throwable ignored) {
					return null;
				}
			case 20: {
				EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
				FileSystem fileSystem = FileSystem.SYSTEM;
				Path directory = FileSystem.SYSTEM_TEMPORARY_DIRECTORY;
				// Cache directory is a fixed subfolder of the system temp directory.
				directory = directory.resolve("coil3_disk_cache");
				if (directory == null) {
					throw new IllegalStateException("directory == null");
				} else {
					// Fallback of 10 MB when the volume size cannot be measured.
					long maxSize = 10485760L;

					// Use 2% of the volume, clamped between 10 MB and 250 MB
					try {
						File file = directory.toFile();
						// StatFs needs an existing path; the mkdir result is ignored because the
						// directory may already exist.
						file.mkdir();
						String absolutePath = file.getAbsolutePath();
						StatFs statFs = new StatFs(absolutePath);
						long totalBytes = statFs.getBlockCountLong();
						long blockSize = statFs.getBlockSizeLong();
						totalBytes *= blockSize;
						// Example: an 8 GiB volume gives about 164 MiB, kept as is; 64 GiB gives
						// about 1.3 GiB, clamped to 250 MB.
						long target = (long) (0.02 * totalBytes);
						maxSize = RangesKt.coerceIn(target, 10485760L, 262144000L);
					} catch (Exception ignored) {
					}
					return new coil3.disk.i_2(maxSize, directory, fileSystem, context);
				}
			}
			case 21:
				return coil3.network.c_2.a;
			case 22: {
				OkHttpClient client = new OkHttpClient();
				return new coil3.network.okhttp.internal.a_2(client);
			}
			case 23: {
				coil3.network.okhttp.internal.b_2[] services;
				Iterator iterator;
				try {
					// Service list is built directly; a failure while constructing it is rethrown
					// as ServiceConfigurationError, matching ServiceLoader's error type.
					services = new coil3.network.okhttp.internal.b_2[]{new coil3.network.okhttp.internal.b_2()};
					iterator = Arrays.asList(services).iterator();
				} catch (Throwable error) {
					String message = error.getMessage();
					throw new ServiceConfigurationError(message, error);
				}
				return TextBindingAdapters.fromList(SequencesKt.toList(SequencesKt.asSequence(iterator)));
			}
			case 24: {
				coil3.util.b_2[] services;
				Iterator iterator;
				try {
					// Empty array: this kind always yields an empty list.
					services = new coil3.util.b_2[0];
					iterator = Arrays.asList(services).iterator();
				} catch (Throwable error) {
					String message = error.getMessage();
					throw new ServiceConfigurationError(message, error);
				}
				return TextBindingAdapters.fromList(SequencesKt.toList(SequencesKt.asSequence(iterator)));
			}
			case 25: {
				int flags = AppOpenAdActivity.DEFAULT_FLAGS;
				return adHelper.l();
			}
			case 26: {
				Map map = MapsKt.emptyMap();
				return new DefaultAdLoaderRegistry(null, map);
			}
			case 27: {
				int flags = DeeplinkActivity.FLAG_IMMUTABLE;
				return adHelper.l();
			}
			case 28: {
				Q_2 colorScheme = AppThemeKt.LightColorScheme;
				return false;
			}
			// Any other kind, including negative ones, returns Unit rather than throwing.
			default: {
				int state = KoinGraphActivity.DEFAULT_STATE;
				return Unit.INSTANCE;
			}
		}
	}
}
