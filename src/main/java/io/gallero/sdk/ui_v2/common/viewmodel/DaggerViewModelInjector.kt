/*
 * Contract for building a ViewModelProvider.Factory from a Bundle of arguments.
 */
package io.gallero.sdk.ui_v2.common.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider

interface DaggerViewModelInjector {
    fun createViewModelFactory(bundle: Bundle): ViewModelProvider.Factory
}
