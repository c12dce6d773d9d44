/*
 * Callable that captures a context, name, view and activity, and when called passes all four to
 * one of two methods on an ms2 owner, picked by the kind set in the constructor. Because the
 * fields are final, repeated calls reuse the same captured values.
 */
package ads.bridge;

import dramerex.ms2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.concurrent.Callable;

public final class DeferredAdLoader implements Callable {
    public final Activity activity;
    public final Context context;
    public final int kind;
    public final String name;
    public final ms2 owner;
    public final View view;

    public DeferredAdLoader(ms2 owner, Context context, String name, View view, Activity activity, int i) {
        this.kind = i;
        this.owner = owner;
        this.context = context;
        this.name = name;
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final Object call() {
        // Only kind 0 calls c(); any other kind calls d() with the same four arguments.
        switch (this.kind) {
            case 0:
                return this.owner.c(this.context, this.name, this.view, this.activity);
            default:
                return this.owner.d(this.context, this.name, this.view, this.activity);
        }
    }
}
