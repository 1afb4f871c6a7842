package io.gallero.sdk.tiff;

public final class R {
    private R() { }

}
