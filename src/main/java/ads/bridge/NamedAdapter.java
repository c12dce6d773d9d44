/*
 * Final z4_2 subclass that only forwards a String to the superclass.
 */
package ads.bridge;

public final class NamedAdapter extends dramerex.z4_2 {
    public NamedAdapter(String str) {
        super(str);
    }
}
