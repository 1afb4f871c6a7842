/*
 * Declares the review screen's suspend operations, half of which take a page id string, on top of
 * the IDocumentHolder, IProgressAware and ICanGoBack contracts.
 */
package io.gallero.sdk.ui_v2.document.screen.review

import io.gallero.sdk.ui_v2.document.screen.ICanGoBack
import io.gallero.sdk.ui_v2.document.screen.IDocumentHolder
import io.gallero.sdk.ui_v2.document.screen.IProgressAware

/**
 * Every member is a suspend function, so callers must invoke it from a coroutine.
 */
interface IReviewViewModel :
    IDocumentHolder,
    IProgressAware,
    ICanGoBack {

    suspend fun reviewNavigateReorder()

    suspend fun reviewAddPage(pageId: String)

    suspend fun reviewNavigatePageCrop(pageId: String)

    suspend fun refreshPageState()

    suspend fun reviewShowDeletePageDialog(pageId: String)

    suspend fun reviewRetakePage(pageId: String)

    suspend fun finishReview()

    suspend fun reviewShowDeleteAllDialog()
}
