/*
 * Final p83 subclass that also declares Set, forwarding the given Collection to the superclass
 * constructor.
 */
package ads.bridge;

import dramerex.p83;

import java.util.Collection;
import java.util.Set;

public final class SetWrapper extends p83 implements Set {
    public SetWrapper(Collection collection) {
        super(collection);
    }
}
