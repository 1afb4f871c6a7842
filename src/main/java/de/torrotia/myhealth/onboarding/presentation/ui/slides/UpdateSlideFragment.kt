/*
 * Shows one onboarding slide about an update. newInstance stores an OnboardingUpdateSlideEntity in
 * the fragment arguments under CONFIGURATION. onCreateView returns the root of a binding that is
 * inflated lazily. onViewCreated then reads the slide back, fills the icon and texts, and makes
 * the action button open the Play Store page for this app's package. When the arguments hold no
 * slide, nothing is bound and the button gets no listener.
 */
package de.torrotia.myhealth.onboarding.presentation.ui.slides

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import de.torrotia.myhealth.onboarding.databinding.FragmentOnboardingSlideUpdateBinding
import de.torrotia.myhealth.onboarding.presentation.model.OnboardingUpdateSlideEntity
import de.torrotia.myhealth.onboarding.presentation.ui.extensions.setOnboardingIcon
import de.torrotia.myhealth.uikit.presentation.extensions.openPlayStore
import de.torrotia.myhealth.uikit.presentation.extensions.setDelayedClickListener
import de.torrotia.myhealth.uikit.presentation.extensions.visibleIf

class UpdateSlideFragment : Fragment() {

    // region View Binding

    private val viewBinding by lazy {
        // Inflated on first access, which is onCreateView, with the fragment's own layoutInflater
        // rather than the inflater parameter.
        FragmentOnboardingSlideUpdateBinding.inflate(layoutInflater)
    }

    // endregion
    // region Slide Configuration

    private val slide: OnboardingUpdateSlideEntity?
        get() = arguments?.getParcelable(CONFIGURATION)

    // endregion

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ScrollView {
        // The return type is narrowed to ScrollView because the binding's root is one.
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The slide is read again from the arguments on each access. It is null when the arguments
        // are missing or hold no CONFIGURATION entry, and then the whole block is skipped.
        slide?.also {
            initialiseContent(it)
            initialiseUserAction()
        }
    }

    private fun initialiseContent(slide: OnboardingUpdateSlideEntity) {
        viewBinding.uiIconSlide.setOnboardingIcon(slide)
        viewBinding.uiTextSlideTitle.text = slide.title
        // The description is shown only when it is non-null and non-empty; a null value is written
        // as an empty string.
        viewBinding.uiTextSlideDescription.visibleIf(!slide.description.isNullOrEmpty())
        viewBinding.uiTextSlideDescription.text = slide.description ?: ""
        viewBinding.uiTextSlideSubTitle.visibleIf(!slide.subTitle.isNullOrEmpty())
        viewBinding.uiTextSlideSubTitle.text = slide.subTitle ?: ""
        // The store action button is hidden whenever slide.isOsVersion is true.
        viewBinding.uiButtonOnboardingSlideAction.visibleIf(!slide.isOsVersion)
    }

    private fun initialiseUserAction() {
        // Returns early when the fragment is not attached. The listener still calls requireContext
        // and requireActivity at tap time, and both throw if the fragment is detached by then.
        if (context == null) {
            return
        }

        viewBinding.uiButtonOnboardingSlideAction.setDelayedClickListener {
            // The package name comes from the application, so the store page opened is this app's
            // own.
            requireContext().openPlayStore(requireActivity().application.packageName)
        }
    }

    companion object {

        private const val CONFIGURATION = "CONFIGURATION"

        /**
         * Use this factory instead of the constructor, because onViewCreated finds the slide only
         * in these arguments.
         */
        fun newInstance(slide: OnboardingUpdateSlideEntity): UpdateSlideFragment {
            val fragment = UpdateSlideFragment()
            val arguments = Bundle()
            arguments.putParcelable(CONFIGURATION, slide)
            fragment.arguments = arguments
            return fragment
        }
    }
}
