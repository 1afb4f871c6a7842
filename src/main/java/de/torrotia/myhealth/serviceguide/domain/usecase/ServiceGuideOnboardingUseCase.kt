package de.torrotia.myhealth.serviceguide.domain.usecase

import de.torrotia.myhealth.foundation.domain.usecases.base.SingleUseCase
import de.torrotia.myhealth.serviceguide.domain.repository.ServiceGuideRepository

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class ServiceGuideOnboardingUseCase @Inject constructor(
    private val repository: ServiceGuideRepository
) : SingleUseCase<Boolean, ServiceGuideOnboardingUseCase.Action>() {

    enum class Action {
        /**
         * Not changing the status. Just retrieves the current status
         */
        RETRIEVE,

        /**
         * Set the onboarding status as complete
         */
        COMPLETE,

        /**
         * Set the onboarding status as not complete yet.
         */
        INCOMPLETE
    }

    override fun build(param: Action): Single<Boolean> {
        // RETRIEVE uses an already-completed Completable, so all three actions share the same
        // read-back path.
        val updateAction = when(param) {
            Action.RETRIEVE -> Completable.complete()

            Action.COMPLETE -> repository.updateOnboardingStatus(true)
            Action.INCOMPLETE -> repository.updateOnboardingStatus(false)
        }

        // Emits the status as read back after the update, not the requested value. A failed update
        // skips the read and errors the Single.
        return updateAction.andThen(repository.retrieveOnboardingStatus())
    }
}
