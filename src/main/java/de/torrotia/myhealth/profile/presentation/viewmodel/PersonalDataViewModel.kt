/*
 * Loads the user's personal data groups for display. reloadUser clears groups to null, fetches the
 * user from the network on the IO dispatcher, and maps the user through the use case. It then
 * publishes a success or failure Result.
 */
package de.torrotia.myhealth.profile.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torrotia.myhealth.profile.domain.model.PersonalDataGroup
import de.torrotia.myhealth.profile.domain.usecase.RetrievePersonalDataUseCase
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.user.presentation.command.UserRetrieveCommand
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PersonalDataViewModel : ViewModel() {

    /**
     * This is field-injected, so reloadUser must not run before injection.
     */
    @Inject
    internal lateinit var retrieveUseCase: RetrievePersonalDataUseCase

    /**
     * Null means a load is pending or has not yet been requested.
     */
    private val mutableGroups = MutableStateFlow<Result<List<PersonalDataGroup>>?>(null)
    val groups = mutableGroups.asStateFlow()

    fun reloadUser() {
        mutableGroups.value = null
        viewModelScope.launch(Dispatchers.IO) {
            mutableGroups.value = UserRetrieveCommand(UserRetrieveCommand.Type.NETWORK)
                .executeCatching()
                .mapCatching { retrieveUseCase.execute(it!!) }
                .trackError()
        }
    }

}
