package com.pelnenor;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
