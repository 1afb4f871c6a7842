/*
 * Replaces each character from a fixed set with a space-padded German word for it, and passes null
 * through as null.
 */
package de.torrotia.foundation.utils.network

object InputFilterPattern {
    /**
     * None of the inserted words contains a character replaced later in the chain, so the order of
     * calls does not matter; for example "a<b" becomes "a KLEINER ALS b".
     */
    fun escapeCharacters(input: String?): String? {
        return input?.replace("$", " DOLLAR ")
            ?.replace("<", " KLEINER ALS ")
            ?.replace(">", " GRÖSSER ALS ")
            ?.replace(";", " SEMIKOLON ")
            ?.replace("*", " STERNCHEN ")
            ?.replace("_", " UNTERSTRICH ")
            ?.replace("\\", " BACKSLASH ")
            ?.replace("|", " SENKRECHTER STRICH ")
            ?.replace("%", " PROZENT ")
            ?.replace("^", " ZIRKUMFLEX ")
            ?.replace(":", " DOPPELPUNKT ")
            ?.replace("~", " ÄHNLICH ")
            ?.replace("#", " RAUTE ")
            ?.replace("&", " UND ")
            ?.replace("+", " PLUS ")
            ?.replace("=", " GLEICH ")
            ?.replace("\"", " ANFÜHRUNGSZEICHEN ")
            ?.replace("@", " AT ")
            ?.replace("{", " GESCHWEIFTE KLAMMER AUF ")
            ?.replace("}", " GESCHWEIFTE KLAMMER ZU ")
            ?.replace("[", " ECKIGE KLAMMER AUF ")
            ?.replace("]", " ECKIGE KLAMMER ZU ")
    }
}
