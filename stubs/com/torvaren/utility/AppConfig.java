/* Stand-in for the game-SDK framework that loads the adapter: only the members that are called. */
package com.torvaren.utility;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** Reads the adapter's settings, channel.properties, from the classpath. */
public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();
    private final Properties values = new Properties();

    private AppConfig() {
        try (InputStream in = AppConfig.class.getClassLoader().getResourceAsStream("channel.properties")) {
            if (in != null) {
                values.load(in);
            }
        } catch (IOException e) {
            throw new IllegalStateException("channel.properties cannot be read", e);
        }
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /** The value of the key, or null where the settings lack it. */
    public String getConfigValue(String key) {
        return values.getProperty(key);
    }
}
