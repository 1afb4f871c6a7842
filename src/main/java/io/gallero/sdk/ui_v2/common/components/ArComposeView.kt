/*
 * Hosts Compose content inside an Android view that is also a BasePolygonView, rendering whatever
 * composable was last given to setContent. Content reads that lambda from observable state, so
 * replacing it recomposes in place. Composition starts on attach only after content has been set,
 * or at once if content arrives while the view is already attached.
 */
package io.gallero.sdk.ui_v2.common.components

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import io.gallero.sdk.ui.BasePolygonView

class ArComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr), BasePolygonView {
    private val contentState = mutableStateOf<(@Composable () -> Unit)?>(null)
    private var hasContent = false

    @Composable
    override fun Content() {
        contentState.value?.invoke()
    }

    fun setContent(content: @Composable () -> Unit) {
        hasContent = true
        contentState.value = content
        // An already-attached view gets no further attach callback, so the composition has to be
        // created here.
        if (isAttachedToWindow) {
            createComposition()
        }
    }

    override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = hasContent

    override fun getAccessibilityClassName(): CharSequence {
        return ArComposeView::class.java.name
    }

}
