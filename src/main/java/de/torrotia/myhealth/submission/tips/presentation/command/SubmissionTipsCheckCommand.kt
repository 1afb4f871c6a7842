package de.torrotia.myhealth.submission.tips.presentation.command

import de.torrotia.myhealth.foundation.presentation.command.Command
import de.torrotia.myhealth.submission.tips.common.ConfigurationCenter
import de.torrotia.myhealth.submission.tips.data.repository.TipsRepository
import javax.inject.Inject

/**
 * Command para verificar si es necesario mostrar tips.
 *
 * Este es un comando suspendido que obtienen datos del repositorio y deben llamarse
 * en el contexto de una rutina.
 *
 * @see Command
 */
class SubmissionTipsCheckCommand : Command<Boolean>() {

    /**
     * Runs before execute; if the component is not configured yet, repository stays uninitialised
     * and execute throws UninitializedPropertyAccessException.
     */
    init {
        ConfigurationCenter.component?.inject(this)
    }

    @Inject
    internal lateinit var repository: TipsRepository

    /**
     * si se requiere mostrar tips.
     *
     * @return true si se muestra el tip. De lo contrario false
     */
    override suspend fun execute(): Boolean {
        return repository.areTipsRequired()
    }
}
