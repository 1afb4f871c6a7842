/*
 * Either reads the User from the repository's cache or clears that cache, as chosen by the Action
 * given at construction. The repository is injected in init from ConfigurationCenter.component. If
 * that component is still null, injection is skipped and using repository throws.
 */
package de.torrotia.myhealth.user.presentation.command

import de.torrotia.myhealth.foundation.presentation.command.Command
import de.torrotia.myhealth.user.common.ConfigurationCenter
import de.torrotia.myhealth.user.data.model.User
import de.torrotia.myhealth.user.data.repository.UserRepository

import javax.inject.Inject

class UserCacheCommand(private val action: Action) : Command<User?>() {

    @Inject
    internal lateinit var repository: UserRepository

    init {
        ConfigurationCenter.component?.inject(this)
    }

    override suspend fun execute(): User? {
        var user: User? = null

        when(action) {
            Action.RETRIEVE -> user = repository.getUserFromCache()
            Action.CLEAR ->repository.clearCache()
        }

        // CLEAR always returns null.
        return user
    }

    enum class Action {
        RETRIEVE,
        CLEAR
    }

}
