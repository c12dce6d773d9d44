// Stand-in for the ads SDK's shrunk internal type lu2 (a method the SDK reads a signal from by reflection): only the members the copied ads bridge code calls.
package dramerex;

/** A class name and a method name with the method's parameter types. */
public final class lu2 {
    public final String a;
    public final String b;
    public final Class<?>[] c;

    public lu2(String className, String methodName, Class<?>... parameterTypes) {
        this.a = className;
        this.b = methodName;
        this.c = parameterTypes;
    }
}
