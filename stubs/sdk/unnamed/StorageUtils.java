/* Stand-in for the Mintegral SDK's storage helper (not served here): the free space of the data folder. */
package unnamed;

import android.os.Environment;

public class StorageUtils {

    public static long getAvailableSpace() {
        return Environment.getDataDirectory().getUsableSpace();
    }
}
