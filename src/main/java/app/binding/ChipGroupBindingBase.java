/*
 * Base binding that keeps the ChipGroup view and hands the root to ViewDataBinding with no
 * component and zero observed fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

public abstract class ChipGroupBindingBase extends ViewDataBinding {
	// views
	public final ChipGroup chipGroup;

	public ChipGroupBindingBase(View view, ChipGroup chipGroup) {
		super (null, view, 0);

		this.chipGroup = chipGroup;

	}
}
