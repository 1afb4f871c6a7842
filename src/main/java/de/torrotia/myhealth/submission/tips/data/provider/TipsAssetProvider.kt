/*
 * Loads the tips screen's configuration from a bundled JSON asset into a Tips model with Jackson,
 * wrapping every failure, such as a missing asset or malformed JSON, in TipsLoadingException.
 */
package de.torrotia.myhealth.submission.tips.data.provider

import android.app.Application

import com.fasterxml.jackson.databind.ObjectMapper

import de.torrotia.myhealth.submission.tips.data.error.TipsLoadingException
import de.torrotia.myhealth.submission.tips.data.model.Tips

import javax.inject.Inject

class TipsAssetProvider @Inject constructor(
    private val application: Application,
    private val objectMapper: ObjectMapper
) {

    @Throws(TipsLoadingException::class)
    fun getTips(): Tips = try {
        val configurationFile = "submission_tips.json"

        // use closes the stream even when parsing throws; a null result fails at !! and is wrapped
        // as well.
        application.assets.open(configurationFile).use { inputStream ->
            objectMapper.readValue(inputStream, Tips::class.java)
        }!!
    } catch (exception: Throwable) {
        throw TipsLoadingException(exception)
    }

}
