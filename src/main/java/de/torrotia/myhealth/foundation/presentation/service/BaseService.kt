package de.torrotia.myhealth.foundation.presentation.service

import android.app.Service

/**
 * Common base of the app's services.
 */
abstract class BaseService : Service()
