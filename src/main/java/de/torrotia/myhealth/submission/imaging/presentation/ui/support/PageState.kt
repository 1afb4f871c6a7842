/*
 * A page is either loading or loaded with a mutable, nullable bitmap.
 */
package de.torrotia.myhealth.submission.imaging.presentation.ui.support

import android.graphics.Bitmap

sealed class PageState {
    data object Loading: PageState()
    data class Success(var picture: Bitmap?): PageState()
}
