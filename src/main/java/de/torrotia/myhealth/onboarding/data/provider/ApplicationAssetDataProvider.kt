/*
 * Loads onboarding slides once, at construction, from a bundled JSON asset, then serves them from
 * memory either as the whole list or by identifier.
 */
package de.torrotia.myhealth.onboarding.data.provider

import android.app.Application

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper

import de.torrotia.myhealth.onboarding.data.model.OnboardingSlideDto
import de.torrotia.myhealth.onboarding.data.provider.extension.registerSubtypesForSlides

import javax.inject.Inject

open class ApplicationAssetDataProvider @Inject constructor(
    application: Application,
    objectMapper: ObjectMapper
) : AssetDataProvider {

    private val slides = mutableListOf<OnboardingSlideDto>()

    init {
        objectMapper.registerSubtypesForSlides()
        // Any failure opening or parsing the asset is only printed and leaves the list empty;
        // because addAll runs after a complete parse, the list is never partly filled.
        runCatching {
            val slides: List<OnboardingSlideDto> = objectMapper.readValue(
                application.assets.open("configuration_onboarding.json"),
                object : TypeReference<List<OnboardingSlideDto>>() {}
            )
            this.slides.addAll(slides)
        }.onFailure(Throwable::printStackTrace)
    }

    override fun retrieveSlides(): List<OnboardingSlideDto> {
        return slides
    }

    override fun getSlideByIdentifier(identifier: String): OnboardingSlideDto? {
        // Linear search that returns the first slide with a matching identifier, or null when none
        // matches.
        return slides.find { it.identifier == identifier }
    }
}
