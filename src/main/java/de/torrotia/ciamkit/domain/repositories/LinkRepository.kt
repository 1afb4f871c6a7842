package de.torrotia.ciamkit.domain.repositories

internal interface LinkRepository {
    /**
     * Callers read and set this flag; no reset method exists here.
     */
    var isAlreadyAskedForLinkToken: Boolean
}
