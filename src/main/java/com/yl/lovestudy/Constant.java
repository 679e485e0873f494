package com.yl.lovestudy;

/**
 * Server addresses. The system property "lovestudy.server" (e.g. http://127.0.0.1:8080/) replaces
 * the app's server, for a run against a local stand-in.
 */
public class Constant {
    private static final String BASE_URL = "https://api.miu.501sh.cn/";

    public static String getBaseUrl() {
        return System.getProperty("lovestudy.server", BASE_URL);
    }

    /**
     * The growth pages' background music plays (the page turns it on and off).
     */
    public static boolean musicPlaying;
}
