/*
 * Shows support identifier information as a list. On attach, the view model is injected from the
 * shared configuration component. On create, it starts loading. While the fragment is resumed, it
 * observes the view model's result stream. Each successful result is turned into items by the item
 * builder and handed to the recycler, while failures leave the list unchanged.
 */
package de.torrotia.myhealth.customersupport.presentation.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import de.torrotia.myhealth.customersupport.common.ConfigurationCenter
import de.torrotia.myhealth.customersupport.data.model.SupportInformation
import de.torrotia.myhealth.customersupport.databinding.FragmentSupportIdentifierBinding
import de.torrotia.myhealth.customersupport.presentation.view.support.SupportIdentifierItemBuilder
import de.torrotia.myhealth.customersupport.presentation.viewmodel.SupportIdentifierViewModel

internal class SupportIdentifierFragment: Fragment() {

    companion object {
        const val TAG = "SupportIdentifierFragment"
    }

    private val viewModel by viewModels<SupportIdentifierViewModel>()

    private val itemBuilder: SupportIdentifierItemBuilder = SupportIdentifierItemBuilder()

    /**
     * Inflated once on first access, so every call to onCreateView returns the same root view.
     */
    private val viewBinding by lazy { FragmentSupportIdentifierBinding.inflate(layoutInflater) }

    private fun observeSupportIdentifierStream() {
        // Only successful results reach the list; a failed result is dropped without updating the
        // view.
        viewModel.supportIdentifierStream.observe(viewLifecycleOwner) { result ->
            result.onSuccess(::onSupportIdentifierStreamUpdate)
        }
    }

    private fun onSupportIdentifierStreamUpdate(entity: SupportInformation) {
        with(viewBinding) {
            uiRecyclerSupportIdentifier.build(itemBuilder.build(requireContext(), entity))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When no component is configured, the view model is used without injection.
        ConfigurationCenter.component?.let { component ->
            component.inject(viewModel)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadSupportIdentifier()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = viewBinding.root

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so returning to the foreground does not stack a
        // second observer on the stream.
        viewModel.supportIdentifierStream.removeObservers(viewLifecycleOwner)
    }

    override fun onResume() {
        super.onResume()
        observeSupportIdentifierStream()
    }
}
