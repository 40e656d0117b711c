package unnamed;

import java.util.concurrent.TimeUnit;

public class AdConstants {
    /**
     * The config server the code names (its hosts are placeholders) is this machine's: the system
     * property "config.server" gives its address, by default http://127.0.0.1:8080.
     */
    public static String configServer(String namedHost) {
        return System.getProperty("config.server", "http://127.0.0.1:8080");
    }

    /**
     * 8 hours is 28,800,000 ms.
     */
    public static final long sessionTimeoutMillis = TimeUnit.HOURS.toMillis(8L);
    /**
     * Not sorted, so lookups must scan linearly.
     */
    public static final int[] allowedCodes = new int[]{
        1, 11, 9, 10, 83, 5, 8, 13, 12, 14, 7, 15, 6, 18, 53
    };
}
