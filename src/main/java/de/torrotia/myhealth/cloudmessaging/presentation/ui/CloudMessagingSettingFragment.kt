/*
 * Shows the user's cloud messaging topics in a recycler and lets them turn single topics on or
 * off. Each resume reloads the topic stream from the view model. The observer registered in
 * onViewCreated draws each successful result; on failure it tries authentication handling first,
 * then offers a retry dialog. A toggle enters through onSettingChanged, which starts a coroutine
 * that shows the host's loading overlay, subscribes or unsubscribes on the IO dispatcher and
 * always hides the overlay afterwards.
 */
package de.torrotia.myhealth.cloudmessaging.presentation.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import de.torrotia.myhealth.authkit.presentation.extensions.handleAuthenticationError
import de.torrotia.myhealth.cloudmessaging.databinding.FragmentCloudMessagingSettingBinding
import de.torrotia.myhealth.cloudmessaging.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.cloudmessaging.presentation.error.CloudMessagingTopicSubscriptionError
import de.torrotia.myhealth.cloudmessaging.presentation.model.CloudMessagingSettingEntity
import de.torrotia.myhealth.cloudmessaging.presentation.view.CloudMessagingLoadingOverlay
import de.torrotia.myhealth.cloudmessaging.presentation.viewmodel.CloudMessagingTopicViewModel
import de.torrotia.myhealth.tracking.presentation.track
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.uikit.presentation.extensions.showNetworkErrorDialog
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CloudMessagingSettingFragment : Fragment() {

    internal val viewModel by viewModels<CloudMessagingTopicViewModel>()
    /**
     * Inflated lazily once per fragment instance, so onCreateView returns the same root view each
     * time it is called.
     */
    internal val viewBinding by lazy {
        FragmentCloudMessagingSettingBinding.inflate(layoutInflater)
    }

    /**
     * The overlay only appears when the hosting context implements the delegate; otherwise the
     * show and hide calls do nothing.
     */
    private val loadingDelegate get() = context as? CloudMessagingLoadingOverlay.Delegate

    private fun observeTopicStream() {
        viewModel.getTopicStream().observe(viewLifecycleOwner) { result ->

            result.trackError()
                .onSuccess { onTopicStreamUpdate(setting = it) }
                .onFailure {
                    // check if error is an authentication error and handle it accordingly
                    if (!handleAuthenticationError(it)) {
                        // Retrying reloads the stream, and the new result comes back through this
                        // same observer.
                        showNetworkErrorDialog(viewModel::loadTopicStream)
                    }
                }
        }
    }

    private fun onTopicStreamUpdate(setting: CloudMessagingSettingEntity) {
        viewBinding.uiRecyclerSetting.build(setting)
    }

    @MainThread
    private suspend fun onTopicSubscriptionChanged(
        identifier: UUID,
        isActive: Boolean
    ) = try {
        loadingDelegate?.showLoadingOverlay()
        withContext(Dispatchers.IO) {
            // The topic is identified by the UUID's string form.
            if (isActive) viewModel.subscribe(identifier.toString()) else viewModel.unsubscribe(
                identifier.toString()
            )
        }
    } catch (error: CloudMessagingTopicSubscriptionError) {
        // Only this error type is caught; the finally block still hides the overlay for any other
        // exception. Cancelling rebinds all rows so the switches show the adapter's data again.
        error.track()
        // show a network error dialog with a retry, using the onSettingChanged method again
        this@CloudMessagingSettingFragment.showNetworkErrorDialog(
            onSubmit = { onSettingChanged(identifier, isActive) },
            onCancel = {
                viewBinding.uiRecyclerSetting.adapter?.notifyDataSetChanged()
            }
        )
    } finally {
        loadingDelegate?.hideLoadingOverlay()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // inject services required to run this fragment
        ConfigurationCenter.component?.inject(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = viewBinding.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the observer that observeTopicStream added for this view; the next onViewCreated
        // registers a new one.
        viewModel.getTopicStream().removeObservers(viewLifecycleOwner)
    }

    override fun onResume() {
        super.onResume()
        // Loading on every resume refreshes the topics when the user returns to the screen.
        viewModel.loadTopicStream()
    }

    fun onSettingChanged(identifier: UUID, isActive: Boolean) {
        lifecycleScope.launch {
            // The coroutine is tied to the fragment's lifecycle, so it is cancelled when the
            // fragment is destroyed.
            onTopicSubscriptionChanged(identifier, isActive)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeTopicStream()
    }

    companion object {
        const val TAG = "CloudMessagingSettingFragment"
    }
}
