/*
 * Binding for a single Chip with no bound variables; it only tracks whether a rebind is pending,
 * through a dirtyFlags word that invalidateAll sets to 1 and executeBindings clears.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public final class ChipBinding extends ViewDataBinding {


	/**
	 * Value of dirtyFlags meaning nothing is pending; hasPendingBindings compares against it.
	 */
	public static final int defaultFlags = 0;

	public ChipBinding(View view, Chip chip) {
		super (null, view, 0);
		this.chip = chip;
	}

	// views
	public final Chip chip;

	public long dirtyFlags;

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != defaultFlags) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			dirtyFlags = defaultFlags;
		}
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	/**
	 * Returns true for any variable id without storing anything, so a caller never sees a set
	 * fail.
	 */
	@Override
	public final boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		return variableSet;
	}
}
