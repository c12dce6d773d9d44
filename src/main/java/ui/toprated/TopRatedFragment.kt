package ui.toprated

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
import app.binding.RecyclerAdapterBinding
import app.cpa.CpaLayoutRes
import com.ralvolia.feature.cpa.ui.viewmodel.TopRatedViewModel
import recycler.ItemAdapter

class TopRatedFragment : Fragment() {

    private val viewModel: Lazy<TopRatedViewModel>

    init {
        // The view model is looked up from this fragment on first use.
        val ownerProducer = { this }
        // Not synchronized, so it must only be read from one thread. Scoped to the fragment, so
        // the view model outlives view recreation.
        viewModel = lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(ownerProducer())[TopRatedViewModel::class.java] }
    }

    private val adapter = ItemAdapter(presenter = null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: RecyclerAdapterBinding =
            DataBindingUtil.inflate(inflater, CpaLayoutRes.feature_cpa_fragment_top_rated, container, false)
        // Ties bound data to the view's lifecycle, which ends before the fragment's does.
        binding.setLifecycleOwner(getViewLifecycleOwner())
        binding.setAdapter(adapter)
        return binding.root
    }
}
