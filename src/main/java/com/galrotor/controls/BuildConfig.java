package com.galrotor.controls;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
