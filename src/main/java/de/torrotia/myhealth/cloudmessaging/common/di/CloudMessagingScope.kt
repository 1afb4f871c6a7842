package de.torrotia.myhealth.cloudmessaging.common.di

import javax.inject.Scope

/**
 * Scope for the cloud messaging library.
 */
@Scope
annotation class CloudMessagingScope
