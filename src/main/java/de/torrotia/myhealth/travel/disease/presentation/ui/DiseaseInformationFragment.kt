/*
 * Renders one disease as an expandable list, with an optional introduction header, one expandable
 * item per information entry and a disclaimer footer. The disease lives in the fragment arguments
 * under a single key: newInstance sets it, onDiseaseSelected replaces it, and each render step
 * reads it back through argumentDisease. The header step must run first because it resets the list
 * before the items and footer are appended. onSaveInstanceState also writes the disease into the
 * saved state under that key.
 */
package de.torrotia.myhealth.travel.disease.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import de.torrotia.country.R
import de.torrotia.country.databinding.FragmentDiseaseInformationBinding
import de.torrotia.myhealth.expandablescrollview.presentation.model.ExpandableItem
import de.torrotia.myhealth.travel.disease.presentation.model.DiseaseEntity
import de.torrotia.myhealth.uikit.presentation.extensions.visibilityGone
import de.torrotia.myhealth.uikit.presentation.extensions.visibilityVisible

import java.util.Calendar

class DiseaseInformationFragment : Fragment() {

    private val viewBinding: FragmentDiseaseInformationBinding by lazy {
        FragmentDiseaseInformationBinding.inflate(layoutInflater)
    }

    /**
     * Null when there are no arguments or the key is absent; each render step then returns without
     * drawing anything.
     */
    private val argumentDisease: DiseaseEntity?
        get() = if (arguments != null) requireArguments().getParcelable(ARGUMENT_DISEASE) else null

    private fun displayDisease() {
        // The header goes first because it calls resetItems, so anything added earlier would be
        // cleared, and a repeated displayDisease redraws the list instead of appending duplicates.
        initialiseHeader()
        initialiseScrollItems()
        initialiseFooter()
    }

    private fun initialiseFooter() {
        val disease = argumentDisease ?: return

        // When the disease has no disclaimer, the fallback string is formatted with the current
        // year taken from Calendar.
        viewBinding.uiListDiseaseInformation.addFooter(
            footerItem = ExpandableItem(
                title = "",
                htmlBody = disease.disclaimer ?: getString(
                    R.string.label_disease_disclaimer,
                    Calendar.getInstance().get(Calendar.YEAR)
                )
            )
        )
    }

    private fun initialiseHeader() {
        val disease = argumentDisease ?: return

        viewBinding.uiListDiseaseInformation.resetItems()

        // No header is added when the introduction is null, so the list stays empty after the
        // reset.
        disease.introduction?.let {
            viewBinding.uiListDiseaseInformation.addHeader(
                headerItem = ExpandableItem(
                    title = "",
                    htmlBody = it
                )
            )
        }
    }

    private fun initialiseScrollItems() {
        val disease = argumentDisease ?: return

        viewBinding.uiListDiseaseInformation.addScrollItems(
            expandableItems = disease.information.map {
                ExpandableItem(
                    title = it.title,
                    htmlBody = it.content
                )
            }.toMutableList(),
            bodyClass = "diseases"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameLayout = viewBinding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Makes sure a Bundle exists, so later putParcelable calls on arguments have a target.
        if (arguments == null) {
            arguments = Bundle()
        }

        if (savedInstanceState != null) {
            arguments?.putParcelable(ARGUMENT_DISEASE, argumentDisease)
        }

        displayDisease()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putParcelable(ARGUMENT_DISEASE, argumentDisease)
    }

    /**
     * Switches to another disease after creation by storing it in the arguments, hiding the
     * empty-state text and redrawing the whole list.
     */
    fun onDiseaseSelected(disease: DiseaseEntity) {
        if (arguments == null) {
            arguments = Bundle()
        }

        requireArguments().putParcelable(ARGUMENT_DISEASE, disease)

        viewBinding.uiTextDiseaseInformationEmpty.visibilityGone()
        displayDisease()
    }

    fun onDiseaseDeselected() {
        // Only shows the empty-state text; the list keeps whatever was last drawn.
        viewBinding.uiTextDiseaseInformationEmpty.visibilityVisible()
    }

    companion object {

        const val TAG: String = "DiseaseInformationFragment"
        private const val ARGUMENT_DISEASE = "ARGUMENT_DISEASE"

        fun newInstance(disease: DiseaseEntity) = DiseaseInformationFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARGUMENT_DISEASE, disease)
            }
        }
    }
}
