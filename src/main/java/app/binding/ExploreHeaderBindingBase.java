/*
 * Base binding for a header screen that holds its fixed views and two bound variables, a list
 * adapter and an offer; subclasses apply these through setAdapter and setOffer.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvolia.core.search.data.model.CpaOffer;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ExploreHeaderBindingBase extends ViewDataBinding {

	public final AppBarLayout appBar;
	// variables
	public RecyclerView.Adapter adapter;
	public CpaOffer offer;

	public final TextView titleText;
	public final FrameLayout container;
	public final CircularProgressIndicator progressBar;
	public final RecyclerView recyclerView;
	public final MaterialToolbar toolbar;

	/**
	 * Gives ViewDataBinding no component and zero observed fields; the views arrive already looked
	 * up, with the title text as the last argument.
	 */
	public ExploreHeaderBindingBase(View root,  AppBarLayout appBar, FrameLayout container,
									   CircularProgressIndicator progressBar,
									   RecyclerView recyclerView, MaterialToolbar toolbar, TextView titleText) {
		super (null, root, 0);

		// assign
		this.appBar = appBar;

		this.container = container;

		this.progressBar = progressBar;

		this.recyclerView = recyclerView;

		this.toolbar = toolbar;

		this.titleText = titleText;
	}

	/**
	 * In ExploreHeaderBindingImpl this stores the adapter, sets dirty bit 2 and requests a rebind;
	 * null is accepted.
	 */
	public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

	/**
	 * In ExploreHeaderBindingImpl this stores the offer, sets dirty bit 1 and requests a rebind;
	 * null is accepted.
	 */
	public abstract void setOffer(@Nullable CpaOffer offer);
}
