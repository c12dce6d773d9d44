package pager

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.crashlogs.CrashLogStore
import app.crashlogs.ExceptionLogStore
import com.ralvolia.core.crash.reports.ui.LogMessageActivity

/**
 * One page of the crash reporter: the crash logs or, with the "exceptions" argument, the logged
 * exceptions, newest first. A tap opens the log in LogMessageActivity.
 */
class CrashLogListFragment : Fragment() {

    /** Set in onCreateView; null before that. */
    var adapter: CrashLogAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val exceptions = requireArguments().getBoolean(ARG_EXCEPTIONS)
        val logs = if (exceptions) ExceptionLogStore.loadAll() else CrashLogStore.loadAll()
        val logAdapter = CrashLogAdapter(logs) { file ->
            startActivity(
                Intent(requireContext(), LogMessageActivity::class.java)
                    .putExtra("LogMessage", file.absolutePath)
            )
        }
        adapter = logAdapter
        return RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            adapter = logAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        // A log deleted from LogMessageActivity is gone from the list on return.
        val exceptions = requireArguments().getBoolean(ARG_EXCEPTIONS)
        adapter?.let {
            it.items = if (exceptions) ExceptionLogStore.loadAll() else CrashLogStore.loadAll()
            it.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_EXCEPTIONS = "exceptions"

        fun newInstance(exceptions: Boolean): CrashLogListFragment =
            CrashLogListFragment().apply { arguments = Bundle().apply { putBoolean(ARG_EXCEPTIONS, exceptions) } }
    }
}
