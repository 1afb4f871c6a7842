package com.halilibo.richtext.ui.material3;

public final class BuildConfig {
}
