/*
 * Answers from a local properties file instead of a network server; each request sees the
 * inventory as it is when request is called.
 */
package adserver;

import android.os.Handler;
import android.os.Looper;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the AdMob and Audience Network ad servers, which can't be reached here. For an ad
 * unit or placement id it serves the ad that its inventory holds under that id, as "id.asset=value"
 * lines, and no fill (null) for an id it lacks. The inventory is stubs/inventory.properties, or the
 * file that the system property ads.inventory names. Answers are posted to the main looper.
 */
public final class AdServer {
    public static final Properties inventory = new Properties();

    static {
        try (Reader reader = new FileReader(System.getProperty("ads.inventory", "stubs/inventory.properties"))) {
            inventory.load(reader);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public interface Answer {
        void served(Map<String, String> ad);
    }

    public static void request(String id, Answer answer) {
        Map<String, String> ad = new HashMap<>();
        for (String key : inventory.stringPropertyNames()) {
            if (key.startsWith(id + ".")) {
                ad.put(key.substring(id.length() + 1), inventory.getProperty(key));
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> answer.served(ad.isEmpty() ? null : ad));
    }
}
