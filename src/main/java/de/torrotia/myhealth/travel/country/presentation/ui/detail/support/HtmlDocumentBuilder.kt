package de.torrotia.myhealth.travel.country.presentation.ui.detail.support

import org.jsoup.Jsoup
import org.jsoup.nodes.Document

/**
 * Builder class to setup custom data for html documents.
 */
class HtmlDocumentBuilder(html: String, css: String) {

    /**
     * Initialise instance and set css styles.
     */
    val document: Document? = Jsoup
        .parse(html)
        .apply {
            // The styles go into the head, so clearBody and appendBody leave them in place.
            this?.head()?.append("<style>${css}</style>")
            // outerHtml in documentHtml writes the document using this output charset.
            this?.outputSettings()?.charset("windows-1252")
        }

    /**
     * @return current document html
     */
    val documentHtml: String?
        get() = document?.outerHtml()

    /**
     * @param className body class
     * @return true if className already exists
     */
    private fun hasBodyClass(className: String): Boolean = document?.body()?.hasClass(className) == true

    /**
     * Add new body class if not already exists.
     */
    fun addBodyClass(className: String) {
        // This check keeps the class from being added twice when callers repeat the call.
        if (!hasBodyClass(className)) {
            document?.body()?.addClass(className)
        }
    }

    /**
     * Append body content.
     */
    fun appendBody(body: String) {
        document?.body()?.append(body)
    }

    /**
     * Clear current body content.
     */
    fun clearBody() {
        document?.body()?.empty()
    }

}
