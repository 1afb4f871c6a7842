/*
 * Collects an Application and a HukFoundation fluently, then builds a DigsCoreImpl from them; both
 * setters must be called before build.
 */
package de.torrotia.digscore

import android.app.Application

import de.torrotia.foundation.HukFoundation

class DigsCoreBuilder {

    private var app: Application? = null
    private lateinit var foundation: HukFoundation

    fun application(application: Application) : DigsCoreBuilder {
        app = application
        return this
    }

    fun build() : DigsCore {
        // A missing application fails here with IllegalStateException; an unset foundation fails
        // instead when the lateinit field is read on the next line.
        val appReferenceNotNull = app ?: throw IllegalStateException("app cannot be null and has to be set via function application")
        return DigsCoreImpl(appReferenceNotNull, foundation)
    }

    fun hukFoundation(foundation: HukFoundation): DigsCoreBuilder {
        this.foundation = foundation
        return this
    }

}
