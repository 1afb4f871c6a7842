package io.gallero.sdk.ui_v2.common.components
