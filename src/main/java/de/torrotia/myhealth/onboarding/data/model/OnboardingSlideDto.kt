/*
 * Abstract base of the onboarding slides: it holds the shared text and icon fields, and the
 * concrete subclass is picked from the JSON type property.
 */
package de.torrotia.myhealth.onboarding.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonTypeInfo

import de.torrotia.myhealth.uikit.data.model.IconInformation

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.PROPERTY,
    property = "type",
    defaultImpl = java.lang.Void::class,
    visible = true
)
abstract class OnboardingSlideDto {
    val identifier: String = ""
    val title: String = ""
    var description: String? = null
    val icon: String = ""
    var slideIcon: IconInformation? = null
        private set

    /**
     * A null argument keeps the current description; the same instance is mutated and returned.
     */
    fun applyRemoteDescription(description: String?): OnboardingSlideDto {
        description?.let { this.description = it }
        return this
    }
}
