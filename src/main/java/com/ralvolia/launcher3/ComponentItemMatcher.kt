/*
 * An item operator that compares each item's target component with componentName. On a match it
 * stores the item and its view in matchedItem and returns true.
 */
package com.ralvolia.launcher3

import android.content.ComponentName
import android.view.View

import com.android.launcher3.model.data.ItemInfo
import com.android.launcher3.model.data.WorkspaceItemInfo
import com.android.launcher3.util.LauncherBindableItemsContainer

import kotlin.jvm.internal.Ref

class ComponentItemMatcher(
    val componentName: ComponentName,
    val matchedItem: Ref.ObjectRef<Pair<ItemInfo, View?>?>,
) : LauncherBindableItemsContainer.ItemOperator {

    override fun evaluate(info: ItemInfo?, view: View?): Boolean {

        // Only WorkspaceItemInfo entries are compared, so other item types and null info never
        // match.
        if (info is WorkspaceItemInfo && info.targetComponent == componentName) {

            val result = info to view
            matchedItem.element = result
            return true
        }

        return false
    }
}
