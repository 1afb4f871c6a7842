/*
 * Shows the user's contracts in a recycler view fed by ContractViewModel's contractStream.
 * Attaching injects the view model's dependencies; view creation then observes the stream and
 * starts a load that puts the list into its loading state. Each success rebuilds the list, and a
 * failure is tracked and, unless handled as an authentication error, opens a network error dialog
 * whose retry reruns the load.
 */
package de.torrotia.myhealth.contract.presentation.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import de.torrotia.myhealth.authkit.presentation.extensions.handleAuthenticationError
import de.torrotia.myhealth.contract.R
import de.torrotia.myhealth.contract.common.ConfigurationCenter
import de.torrotia.myhealth.contract.data.model.Contract
import de.torrotia.myhealth.contract.databinding.FragmentContractBinding
import de.torrotia.myhealth.contract.presentation.viewmodel.ContractViewModel
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.uikit.presentation.extensions.showNetworkErrorDialog

class ContractFragment : Fragment() {

    /**
     * Inflated on first access; every later onCreateView returns this same root view.
     */
    private val viewBinding by lazy {
        FragmentContractBinding.inflate(layoutInflater)
    }

    private val viewModel: ContractViewModel by viewModels()

    private fun loadContracts() {
        viewBinding.uiRecyclerContract.onLoading()
        viewModel.loadContractStream()
    }

    /**
     * Bound to the view lifecycle, so the observer is dropped when the view is destroyed and
     * registered again in the next onViewCreated.
     */
    private fun observeContractStream() = viewModel.contractStream.observe(viewLifecycleOwner) { kotlinResult ->
        kotlinResult.trackError().onSuccess { contracts ->
            onContractStreamUpdate(contracts)
        }.onFailure { exception ->
            if(!handleAuthenticationError(exception, R.string.label_contract_title)) {
                // The retry keeps the existing observer, so only the load restarts.
                showNetworkErrorDialog(::loadContracts)
            }
        }
    }

    private fun onContractStreamUpdate(contracts: List<Contract>) {
        viewBinding.uiRecyclerContract.build(contracts)
    }

    // ------------------------------------------ SetUp --------------------------------------------

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Runs before onViewCreated starts the first load; nothing is injected when component is
        // null.
        ConfigurationCenter.component?.inject(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeContractStream()

        loadContracts()
    }

    companion object {
        const val TAG = "ContractFragment"
    }
}
