/*
 * Converts domain onboarding slides into presentation entities, keeping their input order, and
 * then adjusts the navigation options of the resulting list. Each slide type is matched to its own
 * entity type. Consent slides also load their consent texts through the view model's consent
 * retrieve use case, so mapping suspends while those texts arrive. After mapping, the last slide's
 * Next option may be marked as completing the onboarding. The first and last slides then lose
 * navigation that would lead outside the list.
 */
package de.torrotia.myhealth.onboarding.presentation.mapper

import de.torrotia.myhealth.onboarding.domain.model.ConsentOnboarding
import de.torrotia.myhealth.onboarding.domain.model.OnboardingAuthenticationSlide
import de.torrotia.myhealth.onboarding.domain.model.OnboardingConsentSlide
import de.torrotia.myhealth.onboarding.domain.model.OnboardingInformationSlide
import de.torrotia.myhealth.onboarding.domain.model.OnboardingNetworkErrorSlide
import de.torrotia.myhealth.onboarding.domain.model.OnboardingSlide
import de.torrotia.myhealth.onboarding.domain.model.OnboardingTechnicalErrorSlide
import de.torrotia.myhealth.onboarding.domain.model.OnboardingUpdateSlide
import de.torrotia.myhealth.onboarding.presentation.model.ConsentOnboardingEntity
import de.torrotia.myhealth.onboarding.presentation.model.MandatoryConsentOnboardingEntity
import de.torrotia.myhealth.onboarding.presentation.model.OnboardingAuthenticationSlideEntity
import de.torrotia.myhealth.onboarding.presentation.model.OnboardingConsentSlideEntity
import de.torrotia.myhealth.onboarding.presentation.model.OnboardingErrorSlideEntity
import de.torrotia.myhealth.onboarding.presentation.model.OnboardingInformationSlideEntity
import de.torrotia.myhealth.onboarding.presentation.model.OnboardingSlideEntity
import de.torrotia.myhealth.onboarding.presentation.model.OnboardingUpdateSlideEntity
import de.torrotia.myhealth.onboarding.presentation.model.VoluntaryConsentOnboardingEntity
import de.torrotia.myhealth.onboarding.presentation.ui.extensions.isLocalOnboarding
import de.torrotia.myhealth.onboarding.presentation.view.SlideNavigationFrameLayout
import de.torrotia.myhealth.onboarding.presentation.viewmodel.OnboardingViewModel

/**
 * Mapper class to map the data object of the [OnboardingSlide] and all its child objects to
 * corresponding entity objects, which can be used for the presentation layer.
 */
class OnboardingSlideEntityMapper {
  /**
   * The mapper keeps no state, so both functions are reached without an instance.
   */
  companion object {
    /**
     * Takes the list of [OnboardingSlide] objects and maps them to [OnboardingSlideEntity] objects.
     *
     * @param slides The [OnboardingSlide] list to be mapped to [OnboardingSlideEntity] objects.
     * @param viewModel The [OnboardingViewModel] used to load the consent texts.
     */
    suspend fun mapOnboardingSlides(
      slides: List<OnboardingSlide>,
      viewModel: OnboardingViewModel
    ): List<OnboardingSlideEntity> {
      // The list is built inside apply so that the navigation adjustments below run on the
      // finished list before it is returned.
      return mutableListOf<OnboardingSlideEntity>().apply {
        // The output follows the input order, and a slide whose type matches no branch adds
        // nothing.
        slides.forEach { slide ->
          when (slide) {
            is OnboardingAuthenticationSlide ->
              this.add(
                OnboardingAuthenticationSlideEntity(
                  identifier = slide.identifier,
                  description = slide.description,
                  icon = slide.icon,
                  slideIcon = slide.slideIcon,
                  title = slide.title,
                  subTitle = slide.subTitle
                )
              )
            is OnboardingUpdateSlide ->
              this.add(
                OnboardingUpdateSlideEntity(
                  identifier = slide.identifier,
                  description = slide.description,
                  icon = slide.icon,
                  slideIcon = slide.slideIcon,
                  title = slide.title,
                  subTitle = slide.subTitle,
                  isForce = slide.isForce,
                  isOsVersion = slide.isOsVersion
                )
              )
            is OnboardingNetworkErrorSlide,
            is OnboardingTechnicalErrorSlide ->
              add(
                OnboardingErrorSlideEntity(
                  identifier = slide.identifier,
                  description = slide.description,
                  icon = slide.icon,
                  slideIcon = slide.slideIcon,
                  hasCustomerSupportIdentifier = slide is OnboardingTechnicalErrorSlide
                )
              )
            is OnboardingConsentSlide ->
              slide.consents.firstOrNull()?.map(viewModel)?.also { consent ->
                consent.isExpandable = true
                // Only the slide's first consent is mapped and shown. A slide with no consents
                // yields no entity at all, so the output can be shorter than the input.
                add(
                  OnboardingConsentSlideEntity(
                    identifier = slide.identifier,
                    description = slide.description,
                    icon = slide.icon,
                    slideIcon = slide.slideIcon,
                    consent = consent.also {
                      // The consent entity takes the slide's icon, replacing the icon that map
                      // copied from the consent.
                      it.icon = slide.icon
                    }
                  ).apply {
                    // Voluntary consents keep only the Next options that complete the onboarding.
                    (consent as? VoluntaryConsentOnboardingEntity)?.let {
                      // When navigationOptions is null, nothing is removed. Options other than
                      // Next are always kept.
                      navigationOptions?.removeAll { option ->
                        (option as? SlideNavigationFrameLayout.NavigationOption.Next)?.let {
                          // For example, given Next with completeOnboarding false and Next with
                          // completeOnboarding true, only the second one remains.
                          !option.completeOnboarding
                        } ?: false
                      }
                    }
                  }
                )
              }
            is OnboardingInformationSlide ->
              add(
                OnboardingInformationSlideEntity(
                  identifier = slide.identifier,
                  description = slide.description,
                  icon = slide.icon,
                  slideIcon = slide.slideIcon,
                  title = slide.title
                )
              )
          }
        }

        // This must run before the trimming below. Otherwise the last slide's completing Next
        // would not be flagged yet and would be removed there.
        if (!isLocalOnboarding()) {
          // Only the first Next option of the last slide is flagged. An empty list or null options
          // leave everything unchanged.
          lastOrNull()
            ?.navigationOptions
            ?.filterIsInstance<SlideNavigationFrameLayout.NavigationOption.Next>()
            ?.firstOrNull()
            ?.apply {
              // The Next option of the last slide completes the onboarding
              completeOnboarding = true
            }
        }

        // With two or more slides, the two ends are trimmed so navigation cannot move past the
        // start or end of the list.
        if (size > 1) {
          // The first slide has nothing before it, so every Previous option is removed from it.
          firstOrNull()?.navigationOptions?.removeAll {
            it is SlideNavigationFrameLayout.NavigationOption.Previous
          }

          // The last slide keeps only Next options that complete the onboarding. In local
          // onboarding none was flagged above, so it keeps a Next only if one was already set to
          // complete.
          lastOrNull()?.navigationOptions?.removeAll { option ->
            (option as? SlideNavigationFrameLayout.NavigationOption.Next)?.let {
              !option.completeOnboarding
            } ?: false
          }
        } else {
          // This branch runs for zero or one slide, and an empty list simply stays empty.
          forEach {
            // A single slide offers no navigation
            it.navigationOptions = null
          }
        }
      }
    }

    /**
     * Map a [ConsentOnboarding] to a [ConsentOnboardingEntity]
     *
     * @param viewModel The [OnboardingViewModel] which provides the consent retrieve use case.
     *
     * @return The [ConsentOnboardingEntity] entity from the data object.
     */
    private suspend fun ConsentOnboarding.map(viewModel: OnboardingViewModel): ConsentOnboardingEntity =
      // mandatory or voluntary
      if (!this.editable) {
        // A consent that is not editable becomes mandatory. Its abstract and content are each
        // loaded by a suspending use-case call, abstract first, and any failure there propagates
        // out of mapOnboardingSlides.
        MandatoryConsentOnboardingEntity(
          identifier = this.identifier,
          version = this.version,
          title = this.title,
          confirmed = this.confirmed,
          abstract = viewModel.consentRetrieveUseCase.execute(this.abstractReference),
          content = viewModel.consentRetrieveUseCase.execute(this.contentReference),
          contentReference = this.contentReference,
          abstractReference = this.abstractReference,
          defaultValue = this.defaultValue,
          icon = this.icon
        )
      } else {
        // Editable consents become voluntary and also receive button labels. A missing accept or
        // decline text becomes an empty label instead of null.
        VoluntaryConsentOnboardingEntity(
          identifier = this.identifier,
          version = this.version,
          title = this.title,
          confirmed = this.confirmed,
          abstract = viewModel.consentRetrieveUseCase.execute(this.abstractReference),
          content = viewModel.consentRetrieveUseCase.execute(this.contentReference),
          contentReference = this.contentReference,
          abstractReference = this.abstractReference,
          defaultValue = this.defaultValue,
          icon = this.icon,
          declineLabel = this.declineText ?: "",
          acceptLabel = this.acceptText ?: ""
        )
      }
  }
}
