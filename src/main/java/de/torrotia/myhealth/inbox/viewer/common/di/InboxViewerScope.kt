/*
 * Dagger scope that ties InboxViewerModule's bindings to one InboxViewerComponent instance.
 */
package de.torrotia.myhealth.inbox.viewer.common.di

import javax.inject.Scope

@Scope
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
annotation class InboxViewerScope
