/*
 * Holds an empty constants object with no members.
 */
package io.gallero.sdk.ui_v2.document

object DocConstants {

}
