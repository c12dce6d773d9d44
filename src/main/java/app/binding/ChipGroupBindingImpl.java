/*
 * Concrete chip-group binding that records the chip_group id at slot 1 and keeps a dirtyFlags
 * word. invalidateAll sets it to 4 and requests a rebind, and executeBindings clears it without
 * touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import app.cpa.CpaIdRes;
import app.cpa.items.ExploreChipsItem;

import com.ralvolia.feature.cpa.ui.fragment.explore.ExploreContent;
import com.google.android.material.chip.ChipGroup;

public final class ChipGroupBindingImpl extends ChipGroupBindingBase {

	/**
	 * Table from view id to slot, built once when the class loads.
	 */
	public static final SparseIntArray viewIndexMap;

	static {
		viewIndexMap = new SparseIntArray();
		viewIndexMap.put(CpaIdRes.chip_group, 1);
	}

	public ChipGroupBindingImpl(View view, ChipGroup chipGroup) {
		super (view, chipGroup);

	}

	public long dirtyFlags;

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 4;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	/**
	 * Accepts ids 6 and 7 after casting to the listener and category types, but keeps neither
	 * value; a wrong type throws ClassCastException and any other id returns false.
	 */
	@Override
	public final boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (6 == variableId) {
			ExploreContent exploreListener = (ExploreContent) variable;

		} else if (7 == variableId) {
			ExploreChipsItem category = (ExploreChipsItem) variable;

		} else {
			variableSet = false;
		}
		return variableSet;
	}
}
