/*
 * Downloads zipped country flag icons for the "detail" and "overview" types and saves each archive
 * to internal storage. It then extracts the archive under flags/country or flags/countries and
 * deletes the archive. mapFlagNameToFile resolves icon files against those same folders.
 */
package de.torrotia.myhealth.travel.country.data.repository

import de.torrotia.foundation.HukFoundation
import de.torrotia.foundation.modules.persistence.InternalStorageManager
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.travel.country.data.provider.NetworkDataProvider
import de.torrotia.myhealth.travel.country.domain.repository.CountryFileRepository
import net.lingala.zip4j.ZipFile
import okhttp3.ResponseBody
import java.io.File
import javax.inject.Inject

internal class CountryFileRepositoryImpl @Inject constructor(
    foundation: HukFoundation,
    val networkDataProvider: NetworkDataProvider
) : CountryFileRepository {

    private val internalStorageManager: InternalStorageManager = foundation.internalStorageManager

    private fun extractFileToDirectory(file: File, type: String) {
        // Only "overview" and "detail" map to a folder, and any other type skips extraction.
        // Extraction errors are tracked and not rethrown.
        when (type) {
            "overview" -> "countries"
            "detail" -> "country"
            else -> null
        }?.let { destinationPath ->
            try {
                ZipFile(file).extractAll(getFlagPath(destinationPath))
            } catch (throwable: Throwable) {
                trackError(throwable)
            }
        }
    }


    /**
     * Example: storage path /s, flagName de, extension png and type country give
     * /s/flags/country/de.png. Here type is a folder name, not "detail" or "overview".
     */
    private fun getFlag(flagName: String, fileExtension: String, type: String): String =
        "${getFlagPath(type)}${File.separator}${flagName}.${fileExtension}"

    private fun getFlagPath(folderName: String = "countries"): String =
        "${internalStorageManager.internalStoragePath}${File.separator}flags${File.separator}${folderName}"

    private suspend fun initialiseCountryFlagIcons(density: Float, type: String) {
        try {
            networkDataProvider.getCountryFlagIcons(density, type).also {
                persistFlags(type, it)
            }
        } catch (throwable: Throwable) {
            trackError(throwable)
        }
    }

    private fun persistFlags(type: String, body: ResponseBody) {
        "${type}flags.zip".run {
            internalStorageManager.persistFile(this, body.byteStream())
            extractFileToDirectory(internalStorageManager.getFile(this), type)
            internalStorageManager.removeFile(this)
        }
    }

    override suspend fun initialiseCountryFlags(density: Float) {
        // The two types run one after the other. A failure for one is tracked inside
        // initialiseCountryFlagIcons and does not stop the other.
        initialiseCountryFlagIcons(density, "detail")
        initialiseCountryFlagIcons(density, "overview")
    }

    override fun mapFlagNameToFile(flagName: String, fileExtension: String, directory: String): File =
        File(getFlag(flagName, fileExtension, directory))
}
