/*
 * Builds a CIAM URL as a Uri by passing the forward and back texts and the chosen action to the
 * injected CiamUrlRepository. The public CiamAction enum maps each of its two values one-to-one
 * onto the repository's own action enum, so callers never reference the data-layer type.
 */
package de.torrotia.myhealth.authkit.presentation.command

import android.net.Uri

import de.torrotia.myhealth.authkit.data.error.CiamUrlBuildException
import de.torrotia.myhealth.authkit.data.repository.CiamUrlRepository
import de.torrotia.myhealth.authkit.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.foundation.presentation.command.Command

import javax.inject.Inject

class CiamUrlCreateCommand(
    private val forwardText: String,
    private val backText: String = "",
    private val ciamAction: CiamAction,
) : Command<Uri>() {
    enum class CiamAction(internal val repositoryAction: CiamUrlRepository.CiamAction) {
        CONTRACT_LINK(CiamUrlRepository.CiamAction.CONTRACT_LINK),
        UNLOCK_ACCOUNT(CiamUrlRepository.CiamAction.UNLOCK_ACCOUNT),
    }

    @Inject
    internal lateinit var repository: CiamUrlRepository

    init {
        ConfigurationCenter.component?.inject(this)
    }

    /**
     * Nothing is caught here, so a CiamUrlBuildException raised while building reaches the caller.
     */
    @Throws(CiamUrlBuildException::class)
    override suspend fun execute(): Uri = repository.buildCiamUrl(
        forwardText = forwardText,
        backText = backText,
        action = ciamAction.repositoryAction,
    )
}
