package io.gallero.sdk.bundle;

public final class BuildConfig {
}
