/*
 * Imports a Gallero SDK document into the ImageRepository and returns the location Uri of each
 * resulting image, in the order the repository returns them.
 */
package de.torrotia.myhealth.submission.imaging.presentation.command

import android.net.Uri
import de.torrotia.myhealth.foundation.presentation.command.Command
import de.torrotia.myhealth.submission.imaging.common.ConfigurationCenter
import de.torrotia.myhealth.submission.imaging.data.repository.ImageRepository
import io.gallero.sdk.docprocessing.Document
import javax.inject.Inject

class SubmissionImagingDocumentImportCommand(
    private val document: Document
) : Command<List<Uri>>() {

    @Inject
    internal lateinit var imageRepository: ImageRepository

    init {
        // Requires the configuration command to have run earlier; otherwise imageRepository stays
        // unset and execute throws.
        ConfigurationCenter.component?.inject(this)
    }

    override suspend fun execute(): List<Uri> {
        val images = imageRepository.importGalleroDocument(document)
        return images.map { it.location }
    }

}
