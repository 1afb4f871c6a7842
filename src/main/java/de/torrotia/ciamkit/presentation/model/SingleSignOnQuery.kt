package de.torrotia.ciamkit.presentation.model

import android.net.Uri

/**
 * This is a data simple class for single sign on. Use this, if you want to configure the single sign on query.
 *
 * @param identifier is the identifier which identifies the specific app.
 * @param target is the target for the redirection.
 */
class SingleSignOnQuery(val identifier: ConfigurationIdentifier, val target: Uri) {

    /**
     * The configuration identifier identifies the app, which used the single sign on.
     */
    enum class ConfigurationIdentifier(val value: String) {
        /**
         * Renaming an entry leaves its value unchanged, so DS_CAR still yields "meinauto".
         */
        HUK_DE("hukde"),
        HUK24("huk24"),
        DS_CAR("meinauto"),
        DS_HEALTH("digs")
    }

    companion object {
        const val SCOPE = "sso"
    }
}
