/*
 * Custom Dagger scope that ties bindings to the lifetime of a BackTrainingComponent.
 */
package de.torrotia.myhealth.backtraining.common.di

import javax.inject.Scope
import kotlin.annotation.Retention

@Scope
@Retention
annotation class BackTrainingScope
