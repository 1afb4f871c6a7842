package com.halilibo.richtext.markdown;

public final class BuildConfig {
}
