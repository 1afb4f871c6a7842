package io.gallero.sdk.ui.camera

import io.gallero.sdk.AspectRatio

/**
 * Holds values to set the width height ratio of the finder rectangle overlay.
 */
@Deprecated("This class is deprecated please use [AspectRatio] instead", ReplaceWith("AspectRatio"))
class FinderAspectRatio
/**
 * Protected, so only subclasses create instances; the AspectRatio base always receives zero for
 * both sides.
 */
protected constructor() : AspectRatio(0.0, 0.0)
