/*
 * Binding contract extended with a list of child items and an expanded flag.
 */
package app.adapter.items;

import java.util.List;

public interface ExpandableItem extends BindableItem {
    List getSubItems();

    boolean isExpanded();
}
