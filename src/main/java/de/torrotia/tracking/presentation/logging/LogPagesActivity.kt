/*
 * Hosts a two-tab pager of log pages: onCreate builds the page adapter and the view binding, then
 * initViews shows the layout, gives the adapter to the ViewPager2 and links the TabLayout to it so
 * each tab's label follows its page position.
 */
package de.torrotia.tracking.presentation.logging

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.tabs.TabLayoutMediator

import de.torrotia.tracking.R
import de.torrotia.tracking.databinding.ActivityLogPagesBinding

class LogPagesActivity : AppCompatActivity() {

    private lateinit var logPagesAdapter: LogPagesAdapter
    private lateinit var binding: ActivityLogPagesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logPagesAdapter = LogPagesAdapter(this)

        binding = ActivityLogPagesBinding.inflate(layoutInflater)

        initViews()
    }

    private fun initViews() {
        setContentView(binding.root)

        // The adapter has to be set before the mediator's attach below, because attach needs the
        // pager to already have one.
        binding.loggingViewPager.adapter = logPagesAdapter

        TabLayoutMediator(binding.loggingTabLayout, binding.loggingViewPager) { tab, position ->
            tab.text = getTabTextForPosition(position = position)
        }.attach()
    }

    private fun getTabTextForPosition(position: Int): CharSequence {
        // Position 0 gets the event label and any other position gets the screen label.
        return if(position == 0) getString(R.string.log_event_tab)
        else getString(R.string.log_screen_tab)

    }
}
