/*
 * Shows the details of one service type, which is passed in as a parcelable argument, in a
 * recycler held by a view binding. The recycler is built from that entity together with a list of
 * expanded item positions. That list is read back from saved state in onViewCreated and written
 * out in onSaveInstanceState, so the recycler can be rebuilt with the same positions after
 * recreation. When the view is created and again when the fragment is destroyed, the host context
 * is asked to initialise its toolbar, but only if it implements Delegate.
 */
package de.torrotia.myhealth.serviceguide.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import de.torrotia.myhealth.serviceguide.databinding.FragmentServiceGuideServiceTypeInformationBinding
import de.torrotia.myhealth.serviceguide.presentation.model.ServiceTypeEntity
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.trackScreen
import io.noties.markwon.Markwon

class ServiceTypeInformationFragment : Fragment() {

    /**
     * Inflated lazily on first access, so onCreateView and later calls all reuse this one binding
     * and its root.
     */
    private val viewBinding: FragmentServiceGuideServiceTypeInformationBinding by lazy {
        FragmentServiceGuideServiceTypeInformationBinding.inflate(layoutInflater)
    }

    /**
     * Looked up on each access and null when the context is missing or doesn't implement Delegate,
     * so calls through it then do nothing.
     */
    private val delegate: Delegate?
        get() = (context as? Delegate)

    /**
     * Read from the arguments on each access and null unless the fragment was built with
     * newInstance.
     */
    private val serviceType: ServiceTypeEntity?
        get() = arguments?.getParcelable(SERVICE_TYPE)

    private var expandedItemPositions: MutableList<Int> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return viewBinding.root
    }

    companion object {
        const val TAG = "ServiceGuideServiceTypeInformationFragment"

        private const val SERVICE_TYPE = "SERVICE_TYPE"
        private const val EXPANDED_ITEM_POSITION = "EXPANDED_ITEM_POSITION"

        /**
         * Stores the entity under SERVICE_TYPE, which is where the serviceType property reads it
         * back from.
         */
        fun newInstance(serviceType: ServiceTypeEntity): ServiceTypeInformationFragment {
            val fragment = ServiceTypeInformationFragment()
            val args = Bundle()
            args.putParcelable(SERVICE_TYPE, serviceType)
            fragment.arguments = args

            return fragment
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Lets the host set up its toolbar again once this screen is gone.
        delegate?.initialiseToolbar()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        val expandedIndices = viewBinding.uiRecyclerServiceGuideServiceType.getExpandedIndices()
        outState.putIntegerArrayList(EXPANDED_ITEM_POSITION, expandedIndices as ArrayList<Int>)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        delegate?.initialiseToolbar()
        // Falls back to an empty list when there is no saved state, as on first creation.
        expandedItemPositions =
            savedInstanceState?.getIntegerArrayList(EXPANDED_ITEM_POSITION) ?: mutableListOf()

        // Without a service type, no screen is tracked and the recycler is not built. The tracked
        // name is first rendered from markdown to plain text and then has its spaces replaced, so
        // "**Eye** care" becomes "Eye_care".
        serviceType?.let { serviceType ->

            trackScreen(
                section = TrackingIdentifier.Section.HUK,
                page = TrackingIdentifier.Page.ServiceGuide.Information(
                    category = serviceType.categoryName.replace(" ", "_"),
                    serviceType = Markwon.builder(view.context).build().toMarkdown(serviceType.name).toString()
                        .replace(" ", "_")
                )
            )

            viewBinding.uiRecyclerServiceGuideServiceType.build(
                serviceType,
                expandedItemPositions
            )

        }
    }

    interface Delegate {
        fun initialiseToolbar()
    }
}
