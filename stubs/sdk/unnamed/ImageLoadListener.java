/* Stand-in for the Mintegral SDK's image-into-view loader callback (not served here): puts a campaign's
   loaded image into its view, and logs a failure. */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.mintegral.msdk.base.entity.CampaignEx;

public class ImageLoadListener implements ImageLoaderCallback {

    private final ImageView imageView;
    private final CampaignEx campaign;
    private final String url;

    public ImageLoadListener(ImageView imageView, CampaignEx campaign, String url) {
        this.imageView = imageView;
        this.campaign = campaign;
        this.url = url;
    }

    @Override
    public void onSuccessLoad(Bitmap bitmap, String url) {
        if (imageView != null && bitmap != null && this.url != null && this.url.equals(url)) {
            imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onFailedLoad(String message, String url) {
        Logger.debug("ImageLoadListener", "image failed for " + campaign.getId() + ": " + message);
    }
}
