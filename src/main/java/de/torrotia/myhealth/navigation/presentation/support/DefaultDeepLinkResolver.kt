/*
 * Resolver bound to one DeepLinkRoot and one Activity class. It accepts links under that root and
 * starts that activity for them.
 */
package de.torrotia.myhealth.navigation.presentation.support

import android.app.Activity
import android.content.Context
import android.content.Intent
import de.torrotia.myhealth.navigation.common.DeepLinkRoot
import de.torrotia.myhealth.navigation.presentation.extensions.putDeepLink
import de.torrotia.myhealth.navigation.presentation.model.DeepLink

internal class DefaultDeepLinkResolver(
    private val deepLinkRoot: DeepLinkRoot,
    private val handlingActivity: Class<out Activity>
) : DeepLinkResolver() {

    override fun isSupported(deepLink: DeepLink): Boolean = deepLinkRoot.isRootOf(deepLink)

    /**
     * The incoming link type is not kept: the value is always passed with type INTERNAL, whatever
     * type the link arrived as.
     */
    override fun buildIntent(context: Context, deepLink: DeepLink) =
        Intent(context, handlingActivity).putDeepLink(deepLink.value, DeepLink.Type.INTERNAL)

}
