package io.gallero.sdk.persistence.fileio

/**
 * The storage interface all SDK files go through: plain or encrypted reading and writing of
 * pages, previews and blobs. isAvailable() tells whether the processor encrypts.
 */
interface FileIOProcessor : BaseFileIOProcessor, ImageFileIOProcessor
