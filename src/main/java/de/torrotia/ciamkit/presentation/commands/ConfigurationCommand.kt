/*
 * Builds a dependency component from the given configuration, injects itself from it, and runs the
 * configuration use case with that same configuration. The first such command also publishes its
 * component to ConfigurationCenter. The other commands inject from it at construction, so this
 * command must be created before them.
 */
package de.torrotia.ciamkit.presentation.commands

import de.torrotia.ciamkit.core.di.components.CiamKitComponent
import de.torrotia.ciamkit.core.di.components.DaggerCiamKitComponent
import de.torrotia.ciamkit.domain.configuration.ConfigurationCenter
import de.torrotia.ciamkit.domain.models.Configuration
import de.torrotia.ciamkit.domain.usecases.ConfigurationUseCase
import de.torrotia.ciamkit.presentation.commandoutputs.CommandOutput
import de.torrotia.ciamkit.presentation.commandoutputs.ConfigurationCommandOutput
import de.torrotia.ciamkit.presentation.errors.CiamKitError
import de.torrotia.ciamkit.presentation.errors.ConfigurationFailedError
import de.torrotia.ciamkit.presentation.errors.NotInitialisedYetError

import io.reactivex.Single

import javax.inject.Inject

class ConfigurationCommand(private val configuration: Configuration) : Command() {

    @Inject
    internal lateinit var configurationUseCase: ConfigurationUseCase
    /**
     * Declared before init so it exists when init runs, since property initialisers and init
     * blocks execute in source order.
     */
    private val component: CiamKitComponent =
        DaggerCiamKitComponent.builder().configuration(configuration).build()

    init {
        component.inject(this)
        // Only the first component is kept; later configuration commands use their own component
        // but leave the shared one unchanged.
        if (ConfigurationCenter.component == null) {
            ConfigurationCenter.component = component
        }
    }

    override fun execute(): Single<CommandOutput<out Command>> {
        if (!this::configurationUseCase.isInitialized) {
            return Single.error(CiamKitError(NotInitialisedYetError()))
        }

        return configurationUseCase.build(configuration)
            .onErrorResumeNext {
                Single.error(CiamKitError(ConfigurationFailedError(it)))
            }
            .flatMap {
                Single.just(ConfigurationCommandOutput())
            }
    }
}
