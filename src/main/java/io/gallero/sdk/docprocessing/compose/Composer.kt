package io.gallero.sdk.docprocessing.compose

// marker interface
interface Composer
