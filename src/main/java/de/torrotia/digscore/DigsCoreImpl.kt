/*
 * Builds the dependency graph during construction and uses it to fill this object's travelProxy
 * and to inject the application and the foundation.
 */
package de.torrotia.digscore

import android.app.Application

import de.torrotia.digscore.common.di.DigsCoreComponent
import de.torrotia.digscore.modules.travel.TravelProxy
import de.torrotia.foundation.HukFoundation

import javax.inject.Inject

class DigsCoreImpl(application: Application, override var foundation: HukFoundation) : DigsCore {

    @Inject
    override lateinit var travelProxy: TravelProxy

    /**
     * Each instance builds its own component, so two instances never share scoped objects.
     */
    init {
        val component = DigsCoreComponent.Builder.build(application, foundation)
        component.inject(application)
        component.inject(this@DigsCoreImpl)
        component.inject(foundation)
    }
}
