// Stand-in for Launcher3's MainThreadInitializedObject (AOSP platform app source, no artifact):
// a per-process object created on first use from the application context.
package com.android.launcher3.util;

import android.content.Context;

public class MainThreadInitializedObject<T> {

    private final ObjectProvider<T> provider;
    private T value;
    private Context valueContext;

    public MainThreadInitializedObject(ObjectProvider<T> provider) {
        this.provider = provider;
    }

    public synchronized T get(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A new application (a new process, or a new test) gets its own object.
        if (value == null || valueContext != app) {
            valueContext = app;
            value = provider.get(app);
        }
        return value;
    }

    public interface ObjectProvider<T> {
        T get(Context context);
    }
}
