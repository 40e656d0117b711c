/* Stand-in for the Mintegral SDK's out.LoadingActivity (not served here): the screen shown while a click
   redirects, with the campaign's image. */
package com.mintegral.msdk.out;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class LoadingActivity extends Activity {

    ImageView imageView;
    Bitmap bitmap;
}
