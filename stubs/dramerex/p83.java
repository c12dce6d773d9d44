// Stand-in for the ads SDK's shrunk internal type p83: only the members the copied ads bridge code calls.
package dramerex;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

/** A collection view over another collection. */
public class p83 extends AbstractCollection {
    public final Collection a;

    public p83(Collection collection) {
        this.a = collection;
    }

    @Override
    public Iterator iterator() {
        return a.iterator();
    }

    @Override
    public int size() {
        return a.size();
    }
}
