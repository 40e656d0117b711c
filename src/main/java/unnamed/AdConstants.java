package unnamed;

import java.util.concurrent.TimeUnit;

public class AdConstants {
    /**
     * The config server: the host the code names, unless the system property "config.server"
     * gives another address (the build points runs and tests at this machine).
     */
    public static String configServer(String namedHost) {
        return System.getProperty("config.server", namedHost);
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
