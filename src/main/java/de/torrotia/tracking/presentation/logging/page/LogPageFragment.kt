/*
 * Base page that shows a list of log entries: onCreateView inflates and keeps the binding, then
 * onViewCreated sets up a vertical LinearLayoutManager and a new LogPageAdapter and submits the
 * subclass's list once.
 */
package de.torrotia.tracking.presentation.logging.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import de.torrotia.tracking.databinding.FragmentLogPageBinding
import de.torrotia.tracking.presentation.logging.model.LogTrackingActionEntity

abstract class LogPageFragment : Fragment() {

    private lateinit var binding: FragmentLogPageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentLogPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val logPageAdapter = LogPageAdapter()
        binding.logRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@LogPageFragment.context)
            adapter = logPageAdapter
        }

        logPageAdapter.submitList(sortedLoggedTrackingActions)
    }

    /**
     * Subclasses supply the entries, which the adapter shows in the list's order; the list is read
     * only when the view is created, so later changes reach the screen only with a new view.
     */
    protected abstract val sortedLoggedTrackingActions: List<LogTrackingActionEntity>

}
