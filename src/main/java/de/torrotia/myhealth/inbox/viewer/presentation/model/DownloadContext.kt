package de.torrotia.myhealth.inbox.viewer.presentation.model

/**
 * FORCE rejects cached data; OPTIONAL may use an entity already cached.
 */
enum class DownloadContext {

    /**
     * Represented a forced download, not cached data is acceptable.
     */
    FORCE,

    /**
     * If is allowed, that cached data can be used, if the entity exists in cache.
     */
    OPTIONAL
}
