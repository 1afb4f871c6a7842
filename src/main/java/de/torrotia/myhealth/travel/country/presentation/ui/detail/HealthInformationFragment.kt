/*
 * Renders health information as a styled HTML page in a WebView. newInstance stores content and
 * disclaimer in the fragment arguments. onViewCreated reads them back and picks a disclaimer,
 * falling back to a resource template stamped with the current year when none was given. It
 * appends the disclaimer as a paragraph, wraps the result with the bundled stylesheet through
 * HtmlDocumentBuilder and loads it with the asset folder as base.
 */
package de.torrotia.myhealth.travel.country.presentation.ui.detail

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import de.torrotia.commons.kotlin.readText
import de.torrotia.country.R
import de.torrotia.country.databinding.FragmentCountryHealthInformationBinding
import de.torrotia.myhealth.travel.country.presentation.ui.detail.support.HtmlDocumentBuilder
import java.util.Calendar
import kotlin.text.Charsets

class HealthInformationFragment : Fragment() {
    companion object {
        /**
         * Argument keys match the intent extra names used by HealthInformationActivity.
         */
        fun newInstance(content: String, disclaimer: String): HealthInformationFragment {
            val fragment = HealthInformationFragment()
            val arguments = Bundle()
            arguments.putString("intent_health_information_content", content)
            arguments.putString("intent_health_information_disclaimer", disclaimer)
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Lazy, so onCreateView and onViewCreated share one inflated binding whose root is the
     * WebView.
     */
    private val viewBinding by lazy { FragmentCountryHealthInformationBinding.inflate(layoutInflater) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): WebView {
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { arguments ->
            var disclaimer = arguments.getString("intent_health_information_disclaimer")
                ?.takeIf { it.isNotEmpty() }

            // Fallback case: the template's single format argument gets the current calendar year
            // as an Int; the result stays null if the fragment has no context.
            if (disclaimer == null) {
                disclaimer = context?.let { context ->
                    val template = context.getString(R.string.disclaimer_netdoctor_fallback)
                    String.format(template, Calendar.getInstance().get(Calendar.YEAR))
                }
            }

            // For example, content "<p>A</p>" with disclaimer "D" yields "<p>A</p><p
            // class=\"disclaimer\">D</p>".
            val html = TextUtils.concat(
                arguments.getString("intent_health_information_content"),
                "<p class=\"disclaimer\">",
                disclaimer,
                "</p>",
            ).toString()

            context?.let { context ->
                val css = context.assets.open("web/style.css").readText()
                HtmlDocumentBuilder(html, css).apply {
                    addBodyClass("health-information")

                    // Checks the original argument, so with the fallback disclaimer the body gets
                    // only the "health-information" class.
                    if (!arguments.getString("intent_health_information_disclaimer").isNullOrEmpty()) {
                        addBodyClass("android")
                        addBodyClass(arguments.getString("intent_health_information_disclaimer").orEmpty())
                    }

                    // If the builder yields no document, onViewCreated returns here and the
                    // WebView stays empty.
                    val document = this.documentHtml ?: return
                    // The asset base URL lets relative references in the document resolve against
                    // files bundled in the app's assets; no history URL is set.
                    viewBinding.uiHealthInformationContent.loadDataWithBaseURL(
                        "file:///android_asset/",
                        document,
                        "text/html",
                        Charsets.UTF_8.name(),
                        null
                    )
                }
            }
        }
    }
}
