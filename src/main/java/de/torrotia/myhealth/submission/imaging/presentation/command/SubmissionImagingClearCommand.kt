/*
 * Removes all stored images by calling deleteAll on an ImageRepository obtained from the shared
 * imaging component.
 */
package de.torrotia.myhealth.submission.imaging.presentation.command

import de.torrotia.myhealth.foundation.presentation.command.VoidCommand
import de.torrotia.myhealth.submission.imaging.common.ConfigurationCenter
import de.torrotia.myhealth.submission.imaging.data.repository.ImageRepository
import javax.inject.Inject

class SubmissionImagingClearCommand
    : VoidCommand() {

    @Inject
    internal lateinit var repository: ImageRepository

    init {
        // Injection is skipped when the component is null, so configuration must run first or
        // execute throws on the unset lateinit repository.
        ConfigurationCenter.component?.inject(this)
    }

    override suspend fun execute() {
        repository.deleteAll()
    }

}
