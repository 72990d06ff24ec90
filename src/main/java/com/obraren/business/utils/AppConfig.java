package com.obraren.business.utils;

/**
 * App-wide switches. The game module is closed when the system property
 * {@value #CLOSE_GAME_MODULE_PROPERTY} is "true"; it is open otherwise.
 */
public final class AppConfig {

    public static final String CLOSE_GAME_MODULE_PROPERTY = "app.closeGameModule";

    private static final AppConfig INSTANCE = new AppConfig();

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public boolean isCloseGameModule() {
        return Boolean.parseBoolean(System.getProperty(CLOSE_GAME_MODULE_PROPERTY));
    }
}
