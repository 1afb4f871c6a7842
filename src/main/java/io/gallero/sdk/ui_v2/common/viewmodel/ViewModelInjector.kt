/*
 * Dagger sets factory through a component's inject call; reading it earlier throws.
 */
package io.gallero.sdk.ui_v2.common.viewmodel

import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

class ViewModelInjector {

    @Inject
    lateinit var factory: ViewModelProvider.Factory
}
