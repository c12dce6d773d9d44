// Stand-in for the ads SDK's shrunk internal type ms2: only the members the copied ads bridge code calls.
package dramerex;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.Futures;
import android.app.Activity;
import android.content.Context;
import android.view.View;

public class ms2 {
    public ListenableFuture a(Boolean value) {
        return Futures.immediateFuture(value);
    }

    public Object c(Context context, String name, View view, Activity activity) {
        return null;
    }

    public Object d(Context context, String name, View view, Activity activity) {
        return null;
    }

    public boolean a(sa2 value) {
        return value != null;
    }

    public boolean a(ga2 value) {
        return value != null;
    }

    public static Object a(Throwable error) {
        return null;
    }

    public static Object b(Boolean value) {
        return value;
    }
}
