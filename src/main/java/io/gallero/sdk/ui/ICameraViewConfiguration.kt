/*
 * An empty marker interface that declares no members and extends no other type.
 */
package io.gallero.sdk.ui

public interface ICameraViewConfiguration
