/*
 * Ties the result repository contract to generic documents and keeps whichever ResultStorage the
 * caller supplies as its backing store.
 */
package io.gallero.sdk.genericdocument.result

import io.gallero.genericdocument.entity.GenericDocument
import io.gallero.sdk.ui.result.ResultRepository
import io.gallero.sdk.ui.result.ResultStorage

class GenericDocumentResultRepository(val storage: ResultStorage<GenericDocument>) : ResultRepository<GenericDocument>
