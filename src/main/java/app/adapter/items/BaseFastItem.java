package app.adapter.items;

import com.mikepenz.fastadapter.FastAdapter;

/**
 * Holds the owning adapter and an item identifier, both publicly mutable and unset until assigned.
 */
public abstract class BaseFastItem implements AdapterSection {
    public FastAdapter adapter;
    public int identifier;
}
