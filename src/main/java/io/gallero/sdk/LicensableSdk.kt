package io.gallero.sdk

/**
 * Interface for the modules that need to be licensed to work.
 */
interface LicensableSdk
