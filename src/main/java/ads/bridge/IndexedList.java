/*
 * List that is also marked RandomAccess and can yield a list from a position.
 */
package ads.bridge;

import java.util.List;
import java.util.RandomAccess;

public interface IndexedList extends List, RandomAccess {
  IndexedList subListAt(int position);
}
