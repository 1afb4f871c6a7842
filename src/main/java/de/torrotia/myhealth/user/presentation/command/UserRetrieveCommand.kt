/*
 * Gets the User by one of three strategies picked by Type: cache first with a network fallback,
 * network only, or clear the cache and then go to the network. The repository is injected in init
 * from ConfigurationCenter.component, and is left unset when that component is null.
 */
package de.torrotia.myhealth.user.presentation.command

import de.torrotia.foundation.common.error.RequestFailedException
import de.torrotia.myhealth.foundation.presentation.command.Command
import de.torrotia.myhealth.user.common.ConfigurationCenter
import de.torrotia.myhealth.user.data.model.User
import de.torrotia.myhealth.user.data.repository.UserRepository

import javax.inject.Inject

class UserRetrieveCommand(private val type: Type = Type.DEFAULT) : Command<User?>() {

    @Inject
    internal lateinit var repository: UserRepository

    init {
        ConfigurationCenter.component?.inject(this)
    }

    @Throws(RequestFailedException::class)
    override suspend fun execute(): User? {
        var result: User? = null

        when(type) {
            Type.DEFAULT -> {
                // A cache hit makes no request; only a null from the cache triggers the network
                // call.
                result = repository.getUserFromCache() ?: run {
                    repository.getUserFromNetwork()
                }
            }
            Type.NETWORK -> result = repository.getUserFromNetwork()
            // If the request throws, the cache has already been cleared by then.
            Type.FORCE_REFRESH -> result = repository.clearCache().getUserFromNetwork()
        }

        return result
    }

    enum class Type {
        DEFAULT,
        NETWORK,
        FORCE_REFRESH
    }

}
