package io.gallero.sdk.ui_v2.document.components.camera
