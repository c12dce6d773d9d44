// Stand-in for the ads SDK's shrunk internal type mw2 (a signal read by reflection into a builder): only the members the copied ads bridge code calls.
package dramerex;

import ads.bridge.FlagSetterBuilderG;
import ads.bridge.ReflectionSource;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class mw2 {
    public final String b;
    public final String c;
    public final FlagSetterBuilderG d;
    public final ReflectionSource e;
    public final j43 f;

    public mw2(String className, String methodName, FlagSetterBuilderG builder, ReflectionSource source, j43 context) {
        this.b = className;
        this.c = methodName;
        this.d = builder;
        this.e = source;
        this.f = context;
    }

    /** Reads the signal from the method into the builder. */
    public abstract void a(Method method, FlagSetterBuilderG builder) throws IllegalAccessException, InvocationTargetException;
}
