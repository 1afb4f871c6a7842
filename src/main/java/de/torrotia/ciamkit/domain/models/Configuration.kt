/*
 * Gathers in one data class the Android Application, the endpoint and client identifiers, the
 * single sign-on and self-service settings, and the optional certificate pins, timeouts and error
 * listener a caller supplies.
 */
package de.torrotia.ciamkit.domain.models

import android.app.Application
import androidx.annotation.StyleRes
import de.torrotia.ciamkit.R

/**
 * Only certificatePins and forceExternalBrowser are var, so they can change after construction,
 * and that also changes the equals and hashCode results.
 */
data class Configuration(
  val application: Application,
  val baseUrl: String,
  val applicationId: String,
  val clientId: String,
  val tenant: String,
  val redirectUri: String,
  val authorizeUri: String,
  val singleSignOn: List<SingleSignOn>?,
  val registrationUri: String,
  val tokenUri: String,
  val selfServices: SelfService,
  @Suppress("MemberVisibilityCanBePrivate") var certificatePins: List<CertificatePin>? = null,
  @Suppress("MemberVisibilityCanBePrivate") var forceExternalBrowser: Boolean = false,
  val networkTimeouts: NetworkTimeouts? = null,
  @Suppress("unused")
  val appWantsToControlLogin: Boolean = false,
  @StyleRes @Suppress("unused") val visibleLoginTheme: Int = R.style.Theme_AppCompat_Light,
  val errorListener: ErrorListener? = null
)
