/*
 * Shows a fixed list of cities for choosing a news location. onCreate marks the result as
 * cancelled up front and binds the locator and view model into the layout. It then fills the view
 * model's location list from an IO-thread coroutine.
 */
package com.ralvolia.news.core.ui

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.color.DynamicColors
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityLocationSelectionBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import location.Locator
import newscore.R
import newsui.BaseLocationSelectionActivity
import newsui.OnLocationSelectedListener

@AndroidEntryPoint
class LocationSelectionActivity : BaseLocationSelectionActivity(), OnLocationSelectedListener {
    var binding: ActivityLocationSelectionBinding? = null
    val viewModel: LocationSelectionViewModel by viewModels()
    /**
     * Created at construction with the activity itself, before onCreate runs.
     */
    val locator: Locator = Locator(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before setContentView so the inflated views take dynamic colors where the device
        // supports them.
        DynamicColors.applyToActivityIfAvailable(this)
        // Default result, so leaving without a selection reports RESULT_CANCELED to the caller.
        setResult(RESULT_CANCELED)

        val binding = DataBindingUtil.setContentView<ActivityLocationSelectionBinding>(
            this, R.layout.activity_location_selection
        )
        // Lets LiveData values bound in the layout update with this activity's lifecycle.
        binding.setLifecycleOwner(this)
        binding.setLocator(locator)
        binding.setViewModel(viewModel)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Hidden from the start, since the city list is built locally.
        binding.progressBar.visibility = View.GONE
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
        this.binding = binding

        // Observe locations
        viewModel.locations.observe(this) { }

        // Load locations
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // Uses postValue rather than setValue because this runs on an IO thread.
            viewModel.mutableLocations.postValue(viewModel.createDefaultLocations())
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            // Up navigation uses this activity's own launch intent.
            return navigateUpTo(intent)
        }
        return super.onOptionsItemSelected(item)
    }
}
