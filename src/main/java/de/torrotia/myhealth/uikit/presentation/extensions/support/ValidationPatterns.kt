/*
 * Holds precompiled regular expressions in the companion object, so each pattern is compiled only
 * once and shared by all callers.
 */
package de.torrotia.myhealth.uikit.presentation.extensions.support

import java.util.regex.Pattern

class ValidationPatterns {

    companion object {
        val EMAIL =
            Pattern.compile("^((?!\\.)(?:\\.?[A-Za-z0-9_+#\$&'*?^`{}~=\\/-])+)@(((?![\\.-])(?!.+(?:(?:\\.-)|(?:-\\.)|(?:\\.\\.)).+\\..+)(?:[\\.-]*[A-Za-z0-9äöüÄÖÜß])+)\\.([A-Za-z0-9]{2,}))\$")
        val EPOST = Pattern.compile(".*[\\.|@]epost\\..*")
        val DE_MAIL = Pattern.compile(".*[\\.|@]de-mail\\..*")
        /**
         * Also matches the empty string, so a blank phone field passes; otherwise it allows 1–100
         * digits, spaces and # + * - . / characters.
         */
        val PHONE = Pattern.compile("^\$|^[0-9\\#\\+\\*\\ \\-\\.\\/]{1,100}\$")
        /**
         * Example match: 123/456789-A-12.
         */
        val INSURANCE_NUMBER = Pattern.compile("^(\\d{3})\\/(\\d{6})-([a-zA-Z])-(\\d{2})\$")
    }
}
