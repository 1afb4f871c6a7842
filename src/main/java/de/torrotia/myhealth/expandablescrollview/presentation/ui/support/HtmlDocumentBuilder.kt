/*
 * Holds one jsoup document parsed from an HTML skeleton, with the given CSS inlined as a style
 * element in its head. Callers clear, fill and tag its body, then read the whole document back as
 * HTML.
 */
package de.torrotia.myhealth.expandablescrollview.presentation.ui.support

import org.jsoup.Jsoup
import org.jsoup.nodes.Document

class HtmlDocumentBuilder(html: String, css: String) {

    val document: Document? = Jsoup.parse(html)

    init {
        // Stylesheet in den Head einfuegen und Zeichensatz der Ausgabe setzen
        document?.head()?.append("<style>${css}</style>")
        document?.outputSettings()?.charset("windows-1252")
    }

    fun addBodyClass(className: String) {
        // Checking first avoids adding the same class twice.
        if (!hasBodyClass(className)) {
            document?.body()?.addClass(className)
        }
    }

    fun appendBody(body: String) {
        document?.body()?.append(body)
    }

    fun clearBody() {
        document?.body()?.empty()
    }

    fun getDocumentHtml() = document?.outerHtml()

    fun hasBodyClass(className: String) = document?.body()?.hasClass(className) ?: false
}
