/*
 * Empty DraftDocumentProcessor returned when providesDocumentProcessor's feature check fails.
 */
package io.gallero.sdk.di

import io.gallero.sdk.docprocessing.DraftDocumentProcessor

class StubDraftDocumentProcessor : DraftDocumentProcessor {}
