/*
 * Lets the user edit news topics shown as chips and returns whether anything changed to the
 * caller. The result starts as cancelled, and the back callback switches it to OK when
 * hasPendingChanges is true, then finishes; the toolbar Up arrow goes through the same dispatcher.
 * Setup inflates the data-binding layout, wires the save button to ClickCallback, and observes the
 * view model's filter state with ManageTopicsCallback, while createChip supplies uniformly styled
 * chips.
 */
package com.ralvolia.feature.search2_alt.ui.main

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import app.extensions.setInsetsListener
import app.extensions.toSnakeCase
import app.search.res.FeatureSearchDrawables
import app.search.res.FeatureSearchLayouts
import app.ui.binding.ManageTopicsBinding
import units.dpToPx
import com.ralvolia.core.analytics.AnalyticsManager2
import com.ralvolia.core.theme.ThemeAttrs
import com.google.android.material.chip.Chip
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ManageTopicsActivity : AppCompatActivity() {
    lateinit var binding: ManageTopicsBinding
    val viewModel: NewsTopicsViewModel by viewModel()
    var hasPendingChanges = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate: ")
        // Default so that any exit not through the back callback reports no change.
        setResult(RESULT_CANCELED)
        onBackPressedDispatcher.addCallback {
            if (hasPendingChanges) setResult(RESULT_OK)
            finish()
        }

        val b = DataBindingUtil.setContentView<ManageTopicsBinding>(this, FeatureSearchLayouts.feature_search2_activity_manage_topics)
        b.lifecycleOwner = this
        setSupportActionBar(b.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(getDrawable(FeatureSearchDrawables.feature_search2_ic_arrow_back_ios_24)?.apply {
            setTint(ThemeAttrs.getColorControlNormal(this@ManageTopicsActivity))
        })
        b.saveSelectionButton.setOnClickListener(ClickCallback(this, 0))
        // Bottom padding follows the system-bar inset so the button frame stays above the
        // navigation bar.
        b.buttonFrame.setInsetsListener { insets -> b.buttonFrame.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom) }
        binding = b

        // Each model rebuilds the topic chips.
        viewModel.filterState.observe(this, ManageTopicsCallback(this, 1))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Routing Up through the back dispatcher reuses the callback that sets the result and
        // finishes.
        if (item.itemId == android.R.id.home) { onBackPressedDispatcher.onBackPressed(); return true }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // For example ManageTopicsActivity loses its Activity suffix to become ManageTopics, which
        // is then passed through toSnakeCase before being logged.
        val screenName = javaClass.simpleName
            .removePrefix("Eet")
            .removeSuffix("Activity")
            .removeSuffix("Fragment")
            .removeSuffix("Screen")
        AnalyticsManager2.registry.logScreenSimple(screenName.toSnakeCase())
    }

    fun createChip(
        label: String,
        chipBackgroundColor: ColorStateList,
        chipTextColor: ColorStateList,
        isCheckable: Boolean,
        onCreateChip: (Chip) -> Unit
    ): Chip =
        Chip(this).apply {
            setTextColor(chipTextColor)
            this.text = label
            this.chipBackgroundColor = chipBackgroundColor
            chipStrokeWidth = 0f
            shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setAllCorners(CornerFamily.ROUNDED, 24.dpToPx().toFloat())
                .build()
            // The hook runs before the last two settings, so a close icon it assigns is shown, and
            // the isCheckable parameter overrides any checkable state it sets.
            onCreateChip(this)
            isCloseIconVisible = closeIcon != null
            this.isCheckable = isCheckable
        }
}
