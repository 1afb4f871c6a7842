package de.torrotia.testsupport

import com.google.firebase.FirebaseApp
import de.torrotia.appconfiguration.presentation.AppConfigurationHolder
import de.torrotia.foundation.config.HukFoundationConfiguration
import java.io.File
import java.lang.reflect.Modifier
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The sandbox keeps static state between tests: as in a new process, no module is configured
 * (each keeps its component in a ConfigurationCenter object), no app configuration is held, no
 * Realm module is registered and no Firebase app initialised yet. For tests that start MyHealthApplication itself.
 */
fun freshProcess() {
    val classes = File("target/classes")
    classes.walk().filter { it.name == "ConfigurationCenter.class" }.forEach { file ->
        val center = Class.forName(file.relativeTo(classes).path.removeSuffix(".class").replace(File.separatorChar, '.'))
        center.declaredFields.filter { Modifier.isStatic(it.modifiers) && it.name != "INSTANCE" }.forEach { field ->
            field.isAccessible = true
            when {
                field.type == AtomicBoolean::class.java -> (field.get(null) as AtomicBoolean).set(false)
                !field.type.isPrimitive && !Modifier.isFinal(field.modifiers) -> field.set(null, null)
            }
        }
    }
    AppConfigurationHolder.wrapper = null
    HukFoundationConfiguration.realmModules.clear()
    HukFoundationConfiguration.migrations.clear()
    FirebaseApp.clearInstancesForTest()
}
