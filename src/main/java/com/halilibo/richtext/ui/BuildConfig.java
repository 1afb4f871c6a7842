package com.halilibo.richtext.ui;

public final class BuildConfig {
}
