/*
 * Discovers startup components named in a metadata Bundle and creates each one once, with its
 * dependencies first. getInstance lazily builds one shared instance, using double-checked locking
 * on sLock. discoverAndInitialize keeps the bundle keys whose string value matches a resource
 * string, loads them as classes and records the Initializer implementations in mDiscovered. It
 * then hands every discovered class to doInitialize. doInitialize recurses through dependencies(),
 * rejects cycles with a set of classes in progress, and caches each create() result in
 * mInitialized so later requests return the stored value.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.slf4j.helpers.g_2;

public final class AppInitializer {
    /**
     * Volatile, so a thread that passes the unlocked null check sees a fully constructed instance.
     */
    public static volatile AppInitializer sInstance;
    public static final Object sLock = new Object();
    public final Context mContext;
    /**
     * Entries added by earlier calls are never removed and are visited again on each discovery
     * pass.
     */
    public final HashSet mDiscovered;
    public final HashMap mInitialized;

    public AppInitializer(Context context) {
        // Every create() call receives this application context, not the context passed to the
        // constructor.
        this.mContext = context.getApplicationContext();
        this.mDiscovered = new HashSet();
        this.mInitialized = new HashMap();
    }

    /** Collects the initializers named in the metadata bundle and initializes each of them. */
    public final void discoverAndInitialize(Bundle bundle) {
        String startupValue = this.mContext.getString(StartupResIds.androidx_startup);
        if (bundle != null) {
            try {
                // Holds the classes on the current dependency chain; one set is shared by all
                // roots in this call.
                HashSet initializing = new HashSet();
                for (String key : bundle.keySet()) {
                    if (startupValue.equals(bundle.getString(key, null))) {
                        Class<?> cls = Class.forName(key);
                        // Keys naming classes that do not implement Initializer are skipped, while
                        // a class name that cannot be loaded ends the scan with StartupException.
                        if (Initializer.class.isAssignableFrom(cls)) {
                            this.mDiscovered.add(cls);
                        }
                    }
                }
                for (Class cls : (HashSet<Class>) this.mDiscovered) {
                    doInitialize(cls, initializing);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    public static AppInitializer getInstance(Context context) {
        if (sInstance == null) {
            synchronized (sLock) {
                // The second check under the lock stops two threads that both saw null from
                // building two instances.
                if (sInstance == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }
        return sInstance;
    }

    public final Object doInitialize(Class cls, HashSet hashSet) {
        HashMap map = this.mInitialized;
        boolean tracingEnabled = g_2.a0();
        Object result;
        try {
            if (tracingEnabled) {
                Trace.beginSection(g_2.z0(cls.getSimpleName()));
            }
            // Example: A depends on B and B depends on A. A enters the set, then B enters, then B
            // asks for A while A is still in the set, so this throws.
            if (hashSet.contains(cls)) {
                throw new IllegalStateException("Cannot initialize " + cls.getName() + ". Cycle detected.");
            }
            if (!map.containsKey(cls)) {
                hashSet.add(cls);
                try {
                    // Needs a no-argument constructor. Any failure here, in dependencies() or in
                    // create(), including a nested cycle error, reaches the caller wrapped in
                    // StartupException.
                    Initializer initializer = (Initializer) cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class dependency : (List<Class>) dependencies) {
                            // Dependencies are created before this class's own create(), so their
                            // results are already in mInitialized when it runs.
                            if (!map.containsKey(dependency)) {
                                doInitialize(dependency, hashSet);
                            }
                        }
                    }
                    result = initializer.create(this.mContext);
                    // The class leaves the chain only after create() succeeds, and is then cached.
                    hashSet.remove(cls);
                    map.put(cls, result);
                } catch (Throwable th) {
                    throw new StartupException(th);
                }
            } else {
                result = map.get(cls);
            }
        } finally {
            Trace.endSection();
        }
        return result;
    }
}
