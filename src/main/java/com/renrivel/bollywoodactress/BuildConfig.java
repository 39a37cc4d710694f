package com.renrivel.bollywoodactress;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
