/* Stand-in for the MoPub SDK's nativeads.NativeAd (not served here): a plain ad with fixed texts and
   solid-colour images, shown in its renderer's layout. No network access. */
package com.mopub.nativeads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class NativeAd {
    private final MoPubStaticNativeAdRenderer renderer;
    public NativeAd(MoPubStaticNativeAdRenderer renderer) {
        this.renderer = renderer;
    }

    public View createAdView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(renderer.viewBinder.layoutId, parent, false);
    }

    public void renderAdView(View view) {
        ViewBinder binder = renderer.viewBinder;
        setText(view, binder.titleId, "Test Ad");
        setText(view, binder.textId, "This is a test ad.");
        setText(view, binder.callToActionId, "Learn More");
        setImage(view, binder.iconImageId, 0xFFFF7043);
        setImage(view, binder.mainImageId, 0xFF1E88E5);
    }

    public void prepare(View view) {
        // No impression or click tracking here.
    }

    private static void setText(View root, int id, String text) {
        View view = id != 0 ? root.findViewById(id) : null;
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    private static void setImage(View root, int id, int color) {
        View view = id != 0 ? root.findViewById(id) : null;
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(new ColorDrawable(color));
        }
    }
}
