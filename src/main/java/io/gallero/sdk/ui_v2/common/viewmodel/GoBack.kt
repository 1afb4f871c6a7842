/*
 * Data-free UiAction; as an object, every use shares one instance.
 */
package io.gallero.sdk.ui_v2.common.viewmodel

object GoBack : UiAction
