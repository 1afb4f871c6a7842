/*
 * Retrieves or updates submission settings through the repository, which is injected from the
 * component held by ConfigurationCenter when the command is constructed. The configuration command
 * must have stored that component first; otherwise injection is skipped and execute throws on the
 * uninitialized lateinit repository.
 */
package de.torrotia.myhealth.submission.settings.presentation.command

import de.torrotia.myhealth.foundation.presentation.command.Command
import de.torrotia.myhealth.submission.settings.common.ConfigurationCenter
import de.torrotia.myhealth.submission.settings.data.model.SubmissionSettings
import de.torrotia.myhealth.submission.settings.data.repository.SubmissionSettingsRepository
import javax.inject.Inject

class SubmissionSettingsCommand(
    private val action: Action = Action.Retrieve
) : Command<SubmissionSettings>() {
    @Inject
    internal lateinit var repository: SubmissionSettingsRepository

    init {
        ConfigurationCenter.component?.inject(this)
    }

    override suspend fun execute(): SubmissionSettings = when (action) {
        is Action.Retrieve -> repository.retrieve()
        is Action.Update -> repository.editAndRetrieve(action.block)
    }

    sealed interface Action {
        data object Retrieve : Action
        class Update(val block: (SubmissionSettings) -> SubmissionSettings) : Action
    }
}
