/*
 * An empty root controller interface; ILegacyCameraController extends it without adding members.
 */
package io.gallero.sdk.ui

public interface ICameraViewController
