package io.gallero.sdk.ui_v2.common.activity

import androidx.annotation.RestrictTo

/**
 * Constants that are used throughout activity lifecycle.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object ActivityConstants
