// Stand-in for an ads SDK type the first commit's ads bridge names but does not hold: only the members DetachableBinderStub calls.
package ads.bridge;

public final class InternalUtils {
    public static String concat(String text, int value) {
        return text + value;
    }
}
