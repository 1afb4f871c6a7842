/*
 * Stateless singleton ImportAction case, told apart from ImportMultiple by its type or by
 * equality.
 */
package io.gallero.sdk.ui_v2.document.screen

data object ImportSingle : ImportAction
