package io.gallero.sdk.ui_v2;

public final class R {
    private R() { }

    public static final class drawable {
        private drawable() { }
    }

}
