package de.torrotia.ciamkit.presentation.model

/**
 * Override this class, if you want to provide some options for authorization request.
 *
 * @param key represents the key of your option.
 * @param value represents the value of your option.
 */
sealed class AuthorizeCommandOptions(val key: String, val value: String) {
    /**
     * Use this argument if you want to pass login hints like username etc.
     */
    data class LoginHintQuery(private val accessToken: String): AuthorizeCommandOptions("login_hint", accessToken)
    /**
     * Use this argument if you want to pass an invitation code.
     */
    data class InvitationCode(private val code: String): AuthorizeCommandOptions("x-invitation-code", code)
    /**
     * Use this argument if you want to set the label of the forward button.
     */
    data class ForwardButtonLabel(private val label: String): AuthorizeCommandOptions("x-forwardtext", label)
    /**
     * Use this argument if you want give permission for single sign on.
     */
    object SingleSignOn: AuthorizeCommandOptions("x-sso", "t")

    /**
     * Use this argument if you want give permission for tracking.
     */
    class TrackingConsent(val status: TrackingConsentStatus = TrackingConsentStatus.DENIED): AuthorizeCommandOptions("x-track", "t")
}
