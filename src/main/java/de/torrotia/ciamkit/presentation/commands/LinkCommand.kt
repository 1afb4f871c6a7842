/*
 * Hands the linking type and resolver to the injected permanent-link use case and wraps its result
 * in a LinkCommandOutput. Use case failures become a CiamKitError with LinkFailedError, and a
 * missing injection becomes NotInitialisedYetError.
 */
package de.torrotia.ciamkit.presentation.commands

import de.torrotia.ciamkit.domain.configuration.ConfigurationCenter
import de.torrotia.ciamkit.domain.models.LinkingType
import de.torrotia.ciamkit.domain.usecases.PermanentLinkUseCase
import de.torrotia.ciamkit.presentation.commandoutputs.CommandOutput
import de.torrotia.ciamkit.presentation.commandoutputs.LinkCommandOutput
import de.torrotia.ciamkit.presentation.errors.CiamKitError
import de.torrotia.ciamkit.presentation.errors.LinkFailedError
import de.torrotia.ciamkit.presentation.errors.NotInitialisedYetError
import de.torrotia.ciamkit.presentation.resolver.CiamKitResolver

import io.reactivex.Single

import javax.inject.Inject

/**
 * #### Link Command
 * Runs a permanent linking of the given [LinkingType].
 * @param resolver to execute the linking operation
 * @param linkingType defines which kind of linking is performed
 */
class LinkCommand(private val resolver: CiamKitResolver, private val linkingType: LinkingType) : Command() {

    /**
     * Injected only if ConfigurationCenter.component exists when the constructor runs; otherwise
     * it stays unset and execute fails early.
     */
    @Inject
    internal lateinit var permanentLinkUseCase: PermanentLinkUseCase

    init {
        ConfigurationCenter.component?.inject(this)
    }

    override fun execute(): Single<CommandOutput<out Command>> {

        if(!::permanentLinkUseCase.isInitialized) return Single.error(CiamKitError(NotInitialisedYetError()))

        return permanentLinkUseCase
            .build(PermanentLinkUseCase.Params(linkingType, resolver))
            .onErrorResumeNext { Single.error(CiamKitError(LinkFailedError(it))) }
            .map { LinkCommandOutput(it) }
    }
}
