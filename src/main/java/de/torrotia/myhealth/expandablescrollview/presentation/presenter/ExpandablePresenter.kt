package de.torrotia.myhealth.expandablescrollview.presentation.presenter

import android.content.Context
import de.torrotia.commons.kotlin.readText
import de.torrotia.myhealth.expandablescrollview.presentation.ui.support.HtmlDocumentBuilder

/**
 * Presenter, der das HTML Dokument aus Skelett und Stylesheet aufbaut
 */
class ExpandablePresenter(context: Context) {

    // Helfer, zur bearbeitung des geladenen Html Skeletts und den
    // an [appendHtmlBody] uebergebenen Daten um das standard Layout zu nutzen
    val htmlDocumentBuilder: HtmlDocumentBuilder

    init {
        // Both assets are read synchronously on construction; if either is missing,
        // AssetManager.open throws an IOException and the presenter cannot be created.
        htmlDocumentBuilder = HtmlDocumentBuilder(
            html = context.assets.open("web/skeleton.html").readText(),
            css = context.assets.open("web/style.css").readText()
        )
    }

    /**
     * Haengt den uebergebenen Html string in das Skeleton Document hinzu
     * und setzt die Klasse [bodyClassName]. Vorher wird der Body geleert.
     */
    fun appendHtmlBody(htmlBody: String, bodyClassName: String) {
        // Clearing first makes each call replace earlier content, so getHtml shows only the most
        // recent body.
        htmlDocumentBuilder.clearBody()
        htmlDocumentBuilder.appendBody(htmlBody)
        htmlDocumentBuilder.addBodyClass(bodyClassName)
    }

    /**
     * Erstellt ein HTML Dokument mit allen bis zu Zeitpunkt hinzugefuegten Daten.
     */
    fun getHtml() = htmlDocumentBuilder.getDocumentHtml()

}
