/*
 * Abstract IItem base holding a public, reassignable adapter reference and integer identifier.
 */
package app.adapter.items;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

public abstract class BaseFastItem implements IItem {
    public FastAdapter adapter;
    public int identifier;
}
