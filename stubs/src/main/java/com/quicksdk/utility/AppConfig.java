/* Stand-in for the com.quicksdk framework, which no registry serves: only the members that this project calls. */
package com.quicksdk.utility;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** The channel's settings: the class-path file quicksdk_channel.properties that the channel's adapter ships. */
public class AppConfig {
    private static final String FILE = "/quicksdk_channel.properties";
    private static AppConfig instance;

    private final Properties values = new Properties();

    private AppConfig() {
        try (InputStream in = AppConfig.class.getResourceAsStream(FILE)) {
            if (in == null) {
                throw new IllegalStateException(FILE + " is missing");
            }
            values.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(FILE + " can't be read", e);
        }
    }

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public String getChannelType() {
        return getConfigValue("channelType");
    }

    public String getConfigValue(String key) {
        return values.getProperty(key);
    }
}
