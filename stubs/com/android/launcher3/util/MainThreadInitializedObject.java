// Stand-in for Launcher3's MainThreadInitializedObject (AOSP platform app source, no artifact):
// a per-process object created on first use from the application context.
package com.android.launcher3.util;

import android.content.Context;

public class MainThreadInitializedObject<T> {

    private final ObjectProvider<T> provider;
    private T value;

    public MainThreadInitializedObject(ObjectProvider<T> provider) {
        this.provider = provider;
    }

    public synchronized T get(Context context) {
        if (value == null) {
            Context app = context.getApplicationContext();
            value = provider.get(app != null ? app : context);
        }
        return value;
    }

    public interface ObjectProvider<T> {
        T get(Context context);
    }
}
