/*
 * Generates a random bitmap, saves it through the ImageRepository as a camera image, and returns
 * the stored image's location Uri.
 */
package de.torrotia.myhealth.submission.imaging.presentation.command

import android.net.Uri
import de.torrotia.myhealth.foundation.presentation.command.Command
import de.torrotia.myhealth.submission.imaging.common.ConfigurationCenter
import de.torrotia.myhealth.submission.imaging.common.ImageSource
import de.torrotia.myhealth.submission.imaging.data.repository.ImageRepository
import de.torrotia.myhealth.uikit.presentation.extensions.createRandomBitmap
import javax.inject.Inject

/**
 * The defaults give a 1024 by 768 bitmap.
 */
class SubmissionImagingDummyCreateCommand(
    private val width: Int = 1024,
    private val height: Int = 768
) : Command<Uri>() {

    @Inject
    internal lateinit var repository: ImageRepository

    init {
        ConfigurationCenter.component?.inject(this)
    }

    override suspend fun execute(): Uri {
        val bitmap = createRandomBitmap(width, height)

        return try {
            val image = repository.createOrUpdate(
                image = bitmap,
                source = ImageSource.Camera
            )

            image.location
        } finally {
            bitmap.recycle()
        }
    }

}
