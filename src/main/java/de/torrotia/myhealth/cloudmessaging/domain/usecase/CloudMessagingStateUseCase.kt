/*
 * Maps the system notification setting and the repository's registration flag to one action for
 * the caller. The setting is checked before the flag.
 */
package de.torrotia.myhealth.cloudmessaging.domain.usecase

import de.torrotia.myhealth.cloudmessaging.domain.repository.CloudMessagingRepository
import de.torrotia.myhealth.cloudmessaging.presentation.command.CloudMessagingStateCommand
import de.torrotia.myhealth.cloudmessaging.presentation.model.NotificationSystemSetting
import de.torrotia.myhealth.foundation.domain.usecases.base.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class CloudMessagingStateUseCase @Inject constructor(private val repository: CloudMessagingRepository) :
    SingleUseCase<CloudMessagingStateCommand.Action, NotificationSystemSetting>() {

    override fun build(param: NotificationSystemSetting): Single<CloudMessagingStateCommand.Action> =
        repository.isRegistered().map { isRegistered ->
            when {
                // Order matters. A disabled setting gives UNREGISTER even when isRegistered is
                // false. Only an enabled, unregistered state gives REGISTER, and an enabled,
                // registered state gives NONE.
                !param.isEnabled -> CloudMessagingStateCommand.Action.UNREGISTER
                !isRegistered -> CloudMessagingStateCommand.Action.REGISTER
                else -> CloudMessagingStateCommand.Action.NONE
            }
        }

}
