package de.torrotia.myhealth.cloudmessaging.common

/**
 * API Key for the cloud messaging service.
 */
const val API_KEY_CLOUD_MESSAGING_PRODUCTION = "YOUR_CLOUD_MESSAGING_API_KEY_PRODUCTION"

/**
 * API Key for the cloud messaging service. Used for the stage environment
 */
const val API_KEY_CLOUD_MESSAGING_STAGE = "YOUR_CLOUD_MESSAGING_API_KEY_STAGE"

/**
 * API Key for the cloud messaging service. Used for the test environment
 */
const val API_KEY_CLOUD_MESSAGING_TEST = "YOUR_CLOUD_MESSAGING_API_KEY_TEST"

/**
 * Platform Name for Google Cloud Messaging Services
 */
const val CLOUD_MESSAGING_PLATFORM = "GCM"

/**
 * Shared Preferences name
 */
const val CLOUD_MESSAGING_SHARED_PREFERENCES = "Q0xPVURfTUVTU0FHSU5HX1NIQVJFRF9QUkVGRVJFTkNFUw=="
