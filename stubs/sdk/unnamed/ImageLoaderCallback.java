/* Stand-in for the Mintegral SDK's image loader callback (not served here). */
package unnamed;

import android.graphics.Bitmap;

public interface ImageLoaderCallback {

    void onSuccessLoad(Bitmap bitmap, String url);

    void onFailedLoad(String message, String url);
}
