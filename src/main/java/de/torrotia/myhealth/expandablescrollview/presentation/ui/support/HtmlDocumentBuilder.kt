package de.torrotia.myhealth.expandablescrollview.presentation.ui.support

import org.jsoup.Jsoup
import org.jsoup.nodes.Document

class HtmlDocumentBuilder(html: String, css: String) {

    /**
     * May be null; every method then does nothing, getDocumentHtml returns null and hasBodyClass
     * false.
     */
    val document: Document? = Jsoup.a(html)

    init {
        // Stylesheet in den Head einfuegen und Zeichensatz der Ausgabe setzen
        document?.J0()?.a0("<style>${css}</style>")
        document?.L0()?.c("windows-1252")
    }

    fun addBodyClass(className: String) {
        // The check keeps repeated calls from adding the class twice.
        if (!hasBodyClass(className)) {
            document?.H0()?.Z(className)
        }
    }

    fun appendBody(body: String) {
        document?.H0()?.a0(body)
    }

    fun clearBody() {
        document?.H0()?.s()
    }

    fun getDocumentHtml() = document?.s0()

    fun hasBodyClass(className: String) = document?.H0()?.q0(className) ?: false
}
