package io.gallero.sdk.ui_v2.common.di

import javax.inject.Scope

/**
 * One instance per scanning screen's component.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class PerComposable
