package de.torrotia.digscore.common.config

/**
 * Process-wide singleton, so the flag applies to every DigsCore instance.
 */
object DigsCoreConfiguration {

    /**
     * Marks if digs core is in develop mode
     */
    var isDevelop = false
}
