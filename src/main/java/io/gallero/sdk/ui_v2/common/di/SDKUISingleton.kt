package io.gallero.sdk.ui_v2.common.di

import javax.inject.Scope

/**
 * One instance for the SDK UI component.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class SDKUISingleton
