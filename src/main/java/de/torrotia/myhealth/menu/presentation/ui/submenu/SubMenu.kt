/*
 * Renders a submenu screen from a view model's UI state, showing a spinner while loading, a
 * full-screen error with retry on failure, and a scrolling column of sections on success. SubMenu
 * owns the state and layout, while SubMenuContent walks the section list and picks a composable
 * for each section or single item. Taps are routed through the shared MenuActionHandler. The
 * String.asAction extension turns a plain reference string into an Action so that info box buttons
 * can fall back to it.
 */
package de.torrotia.myhealth.menu.presentation.ui.submenu

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import de.torrotia.myhealth.authkit.presentation.compose.AuthenticationErrorConfig
import de.torrotia.myhealth.authkit.presentation.compose.CommonErrorHandling
import de.torrotia.myhealth.authkit.presentation.compose.ErrorHandlingMode
import de.torrotia.myhealth.menu.common.SubMenuType
import de.torrotia.myhealth.menu.data.model.shared.Action
import de.torrotia.myhealth.menu.data.model.submenu.ButtonCard
import de.torrotia.myhealth.menu.data.model.submenu.Divider
import de.torrotia.myhealth.menu.data.model.submenu.InfoBox
import de.torrotia.myhealth.menu.data.model.submenu.QuickAction
import de.torrotia.myhealth.menu.data.model.submenu.SubMenuItem
import de.torrotia.myhealth.menu.data.model.submenu.Title
import de.torrotia.myhealth.menu.presentation.model.ButtonCardSection
import de.torrotia.myhealth.menu.presentation.model.QuickActionSection
import de.torrotia.myhealth.menu.presentation.model.Section
import de.torrotia.myhealth.menu.presentation.model.SingleSection
import de.torrotia.myhealth.menu.presentation.support.MenuActionHandler
import de.torrotia.myhealth.menu.presentation.support.OnResumeEffect
import de.torrotia.myhealth.menu.presentation.support.SectionMapper
import de.torrotia.myhealth.menu.presentation.support.SubMenuConfiguration
import de.torrotia.myhealth.menu.presentation.support.getSubMenuConfiguration
import de.torrotia.myhealth.menu.presentation.viewmodel.SubMenuViewModel
import de.torrotia.myhealth.uikit.data.model.IconInformation
import de.torrotia.myhealth.uikit.presentation.compose.components.HorizontalDivider
import de.torrotia.myhealth.uikit.presentation.compose.components.InfoBox
import de.torrotia.myhealth.uikit.presentation.compose.components.Title
import de.torrotia.myhealth.uikit.presentation.model.UiState
import de.torrotia.uicomposables.theme.corporateColorScheme

@Composable
fun SubMenu(
    modifier: Modifier = Modifier,
    type: SubMenuType,
    precedingContent: (@Composable ColumnScope.(properties: Map<String, String>, config: SubMenuConfiguration) -> Unit)? = null,
    subsequentContent: (@Composable ColumnScope.(properties: Map<String, String>, config: SubMenuConfiguration) -> Unit)? = null,
    actionHandler: MenuActionHandler = MenuActionHandler()
) {
    // The view model is keyed by the submenu type's name, so each type gets its own instance, and
    // two SubMenu calls with the same type share one instance and its state.
    val viewModel: SubMenuViewModel = viewModel(key = type.name)
    // Loading is triggered on every resume, so the content is refetched whenever the screen comes
    // back into view; the retry button calls the same method.
    OnResumeEffect(callback = { viewModel.loadSubmenu(type) })
    // The configuration comes from the context and supplies defaultSpacing. It is handed both to
    // SubMenuContent and to the optional preceding and subsequent content lambdas.
    val configuration = LocalContext.current.getSubMenuConfiguration()
    // Loading centres a spinner by filling the space and then wrapping to its own size, and
    // Failure delegates to the shared screen-mode error handling. Any other state renders nothing.
    when (val subMenu = viewModel.subMenu) {
        is UiState.Loading -> CircularProgressIndicator(
            modifier = modifier
                .fillMaxSize()
                .wrapContentSize(),
            color = corporateColorScheme.secondary
        )

        is UiState.Failure -> CommonErrorHandling(
            subMenu.cause,
            ErrorHandlingMode.Screen(),
            AuthenticationErrorConfig(type.actionBarTitle),
            onRetry = { viewModel.loadSubmenu(type) }
        )

        is UiState.Success -> {
            // Padding is applied before verticalScroll, so the horizontal inset of defaultSpacing
            // stays fixed around the scrolling area; vertical padding is zero.
            Column(
                modifier = modifier
                    .padding(configuration.defaultSpacing, 0.dp)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Both optional lambdas run with this Column as their receiver, so their children
                // stack above and below the sections in the same scrolling column. Both receive
                // the same properties map and configuration.
                precedingContent?.invoke(this, subMenu.value.properties, configuration)
                SubMenuContent(subMenu.value.sections, configuration, actionHandler)
                subsequentContent?.invoke(this, subMenu.value.properties, configuration)
            }
        }

        else -> {}
    }
}

/**
 * Lays out sections top to bottom, with a defaultSpacing gap before the first section and after
 * each one, so three sections produce four gaps. Grouped sections go straight to their
 * composables, while a SingleSection is dispatched on the type of its single item.
 */
@Composable
private fun SubMenuContent(
    sections: List<Section>,
    configuration: SubMenuConfiguration,
    handler: MenuActionHandler
) =
    with(configuration) {
        // The context is read here, during composition, because the info box click lambda below is
        // not composable and cannot read LocalContext itself.
        val context = LocalContext.current
        Spacer(Modifier.size(defaultSpacing))
        sections.forEach { section ->
            when (section) {
                is SingleSection -> {
                    // A lone ButtonCard or QuickAction is wrapped in a one-element section of the
                    // matching kind, so it renders exactly like a grouped one. Item types not
                    // matched below render nothing, but they still get a trailing spacer.
                    when (val item = section.item) {
                        is ButtonCard -> ButtonCardSection(
                            section = ButtonCardSection(listOf(item)),
                            configuration,
                            handler
                        )

                        is QuickAction -> QuickActionSection(
                            section = QuickActionSection(listOf(item)),
                            configuration,
                            handler
                        )

                        is InfoBox -> InfoBox(
                            modifier = Modifier.fillMaxWidth(),
                            text = item.text,
                            title = item.title,
                            buttonText = item.buttonTitle,
                        ) {
                            // buttonAction takes precedence. If it is null, buttonRef is converted
                            // into a BROWSER_INTERNAL action, and if both are null, handleAction
                            // receives null.
                            handler.handleAction(
                                context,
                                item.buttonAction ?: item.buttonRef?.asAction()
                            )
                        }

                        is Divider -> HorizontalDivider(modifier = Modifier.fillMaxWidth())

                        is Title -> {
                            Title(modifier = Modifier.fillMaxWidth(), text = item.text)
                        }

                        else -> {}
                    }
                }

                is ButtonCardSection ->
                    ButtonCardSection(
                        section = section,
                        configuration,
                        handler
                    )

                is QuickActionSection ->
                    QuickActionSection(
                        section = section,
                        configuration,
                        handler
                    )
                else -> {}
            }
            // This spacer runs for every section, including sections whose type matched no branch
            // and rendered nothing, so an unknown section still adds a gap.
            Spacer(Modifier.size(defaultSpacing))
        }
    }

/**
 * The preview builds a sample menu of three quick actions and two info boxes, one with a button
 * title and one without. It passes the menu through SectionMapper.map, so the mapper decides how
 * the items are grouped. The preview column is start-aligned, unlike SubMenu's centred column, and
 * the searchUrl property is never read by SubMenuContent.
 */
@Preview
@Composable
fun SubMenuContentPreview() {
    // The fully qualified name is required because the simple name SubMenu resolves to the
    // composable in this file.
    val menu =
        de.torrotia.myhealth.menu.data.model.submenu.SubMenu(
            listOf(
                QuickAction(
                    identifier = "news",
                    title = "News",
                    detailsRef = "https://health-portal.example/news/",
                    icon = IconInformation(
                        IconInformation.Type.TEMPLATE,
                        "https://menu-content.example/ic_item_health_portal_news.png"
                    )
                ),
                QuickAction(
                    identifier = "magazine",
                    title = "Magazin",
                    detailsRef = "https://health-portal.example/magazin/",
                    icon = IconInformation(
                        IconInformation.Type.TEMPLATE,
                        "https://menu-content.example/ic_item_health_portal_magazine.svg"
                    )
                ),
                QuickAction(
                    identifier = "glossary",
                    title = "Gesundheits-ABC",
                    detailsRef = "https://health-portal.example/",
                    icon = IconInformation(
                        IconInformation.Type.TEMPLATE,
                        "https://menu-content.example/ic_item_health_portal_health_abc.svg"
                    )
                ),
                InfoBox(
                    "healthPortalInfobox",
                    text = "Im Gesundheitsportal finden Sie umfassende und verlässliche Informationen und Tipps rund um die Gesundheit – ein Angebot unseres Partners NetDoktor GmbH.",
                ),
                InfoBox(
                    "healthPortalInfoboxWithButton",
                    text = "Im Gesundheitsportal finden Sie umfassende und verlässliche Informationen und Tipps rund um die Gesundheit – ein Angebot unseres Partners NetDoktor GmbH.",
                    title = "Info Box mit Button",
                    buttonTitle = "Button"

                )
            ),
            mapOf("searchUrl" to "http://health-portal.example/search/?q=")
        )
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start
    ) {
        // The configuration is read from the preview's own context, just as in SubMenu, so the
        // spacing matches the real screen.
        SubMenuContent(SectionMapper.map(menu).sections, LocalContext.current.getSubMenuConfiguration(), MenuActionHandler())
    }
}

fun String.asAction(type: Action.Type = Action.Type.BROWSER_INTERNAL) =
    Action(
        type = type,
        content = this
    )
