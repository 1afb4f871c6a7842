package io.gallero.sdk.ui_v2.common.mappers

import io.gallero.sdk.ui_v2.common.AspectRatio

/** The configuration's aspect ratio as the document detector takes it. */
fun AspectRatio.toSdkAspectRatio(): io.gallero.sdk.AspectRatio = io.gallero.sdk.AspectRatio(width, height)
