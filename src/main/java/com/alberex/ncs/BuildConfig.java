package com.alberex.ncs;

/**
 * The build's constants (the Android Gradle build would generate this class).
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.alberex.ncs";
}
