/*
 * Holds one action read from JSON: a type saying how to open it, the content it applies to, and an
 * optional user action name. Fields not listed here are skipped.
 */
package de.torrotia.myhealth.menu.data.model.shared

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class Action(@JsonProperty("type") val type: Type,
             @JsonProperty("content") val content: String,
             @JsonProperty("userActionName") val userActionName: String? = null) {
    /**
     * Constants map to and from the lowercase names beside them, not their Kotlin names.
     */
    enum class Type {
        @JsonProperty("browser_external") BROWSER_EXTERNAL,
        @JsonProperty("browser_internal") BROWSER_INTERNAL,
        @JsonProperty("browser_internal_preferred") BROWSER_INTERNAL_PREFERRED,
        @JsonProperty("browser_external_sso") BROWSER_EXTERNAL_SSO,
        @JsonProperty("browser_internal_sso") BROWSER_INTERNAL_SSO,
        @JsonProperty("browser_internal_preferred_sso") BROWSER_INTERNAL_PREFERRED_SSO,
        @JsonProperty("app_deeplink") APP_DEEPLINK,
        @JsonProperty("app_identifier") APP_IDENTIFIER,
    }
}
