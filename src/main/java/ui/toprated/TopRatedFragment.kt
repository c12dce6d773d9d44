/*
 * Shows top-rated offers as two category rows, games then apps, in a recycler list inflated with
 * data binding. Once the view exists, the view model's UI state is collected in the view's
 * lifecycle scope, and each success state replaces the whole adapter list.
 */
package ui.toprated

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import androidx.databinding.DataBindingUtil
import app.binding.RecyclerAdapterBinding
import app.cpa.CpaLayoutRes
import com.ralvolia.feature.cpa.ui.viewmodel.TopRatedViewModel
import recycler.ItemAdapter
import app.cpa.CpaStringRes
import app.cpa.items.CpaCategoryItem2
import app.cpa.items.CpaOfferListener
import com.ralvolia.core.ui.state.UiStateSuccess
import kotlinx.coroutines.launch

class TopRatedFragment : Fragment() {

    private val viewModel: Lazy<TopRatedViewModel>

    init {
        // The view model is looked up from this fragment on first use.
        val ownerProducer = { this }
        // No locking is used; the value is first read from the collecting coroutine on the view's
        // lifecycle scope.
        viewModel = lazy(LazyThreadSafetyMode.NONE) { ownerProducer().getViewModel<TopRatedViewModel>() }
    }

    /**
     * Kept for the fragment's life, so it survives view recreation and is attached to each new
     * binding.
     */
    private val adapter = ItemAdapter(presenter = null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: RecyclerAdapterBinding =
            DataBindingUtil.inflate(inflater, CpaLayoutRes.feature_cpa_fragment_top_rated, container, false)
        binding.setLifecycleOwner(getViewLifecycleOwner())
        binding.setAdapter(adapter)
        // Top games, then top apps, each a row of offers; a click goes to the host's offer listener.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.value.uiState.collect { state ->
                val (games, apps) = (state as? UiStateSuccess)?.data ?: return@collect
                // Null when the host activity does not implement the listener; the rows then get
                // no listener.
                val listener = requireActivity() as? CpaOfferListener
                adapter.submitList(listOf(
                    CpaCategoryItem2(getString(CpaStringRes.feature_cpa_nav_games), games, listener),
                    CpaCategoryItem2(getString(CpaStringRes.feature_cpa_nav_apps), apps, listener),
                ))
            }
        }
        return binding.root
    }
}
