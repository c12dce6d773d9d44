/*
 * Appends values to five repeated fields of the w8_2 message held in b_4. Each method calls b()
 * first, then checks the j_2 flag a on the field's current list. When that flag is false, it
 * stores a mutable replacement back into the message before adding anything. addAllNumbers adds
 * each kr0 item's getNumber() value, while the four set methods add through
 * ListUtils.addAllChecked.
 */
package ads.bridge;

import dramerex.g51;
import dramerex.kr0;
import dramerex.pp0;
import dramerex.rp0;
import dramerex.w8_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class RepeatedFieldBuilder extends pp0 {
    public RepeatedFieldBuilder(rp0 rp) {
        super(rp);
    }

    public final void addAllNumbers(ArrayList arrayList) {
        // b() is called before b_4 is read, in every method of this class.
        b();
        w8_2 message = (w8_2) this.b_4;
        ExtensionSetMarker numbers = w8_2.q(message);
        // An empty input still triggers the replacement when flag a is false. For example, a list
        // with c = 5 becomes intList.a(10).
        if (!((dramerex.j_2) numbers).a) {
            // Replace an immutable list with a mutable copy of double capacity.
            g51 intList = (g51) numbers;
            int size = intList.c;
            w8_2.w(message, intList.a(size + size));
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            int number = ((kr0) it.next()).getNumber();
            // The list is re-read from the message for every item, because the branch above may
            // have replaced the one read earlier.
            g51 target = (g51) w8_2.q(message);
            target.b(number);
        }
    }

    public final void addAllSetOne(Set set) {
        b();
        w8_2 message = (w8_2) this.b_4;
        IndexedList values = w8_2.o(message);
        // As in the other set methods, a list whose flag a is false is replaced by
        // ValidationUtils.mutableCopy before any insertion.
        if (!((dramerex.j_2) values).a) {
            w8_2.u(message, ValidationUtils.mutableCopy(values));
        }
        // The field is re-read after the possible replacement, so items go into the list the
        // message now stores rather than the earlier reference.
        ListUtils.addAllChecked(set, w8_2.o(message));
    }

    public final void addAllSetTwo(Set set) {
        b();
        w8_2 message = (w8_2) this.b_4;
        IndexedList values = w8_2.p(message);
        if (!((dramerex.j_2) values).a) {
            w8_2.v(message, ValidationUtils.mutableCopy(values));
        }
        // The re-read matters here too: adding to the old values reference would miss the stored
        // copy.
        ListUtils.addAllChecked(set, w8_2.p(message));
    }

    public final void addAllSetThree(Set set) {
        b();
        w8_2 message = (w8_2) this.b_4;
        IndexedList values = w8_2.r(message);
        if (!((dramerex.j_2) values).a) {
            w8_2.x(message, ValidationUtils.mutableCopy(values));
        }
        // The add targets the list returned by w8_2.r after any replacement.
        ListUtils.addAllChecked(set, w8_2.r(message));
    }

    public final void addAllSetFour(Set set) {
        b();
        w8_2 message = (w8_2) this.b_4;
        IndexedList values = w8_2.s(message);
        if (!((dramerex.j_2) values).a) {
            w8_2.y(message, ValidationUtils.mutableCopy(values));
        }
        // The add targets the list returned by w8_2.s after any replacement.
        ListUtils.addAllChecked(set, w8_2.s(message));
    }
}
