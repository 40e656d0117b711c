/* Stand-in for the Mintegral SDK's video cache factory (not served here): the cache's folder. */
package unnamed;

import java.io.File;

public class CacheFactory {

    public static File create(String cacheDir) {
        return new File(cacheDir, "mintegral_video");
    }
}
