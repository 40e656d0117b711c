/* Stand-in for the Mintegral SDK's rewarded video listener wrapper (not served here): passes each event
   on to the app's listener, if any. */
package unnamed;

import com.mintegral.msdk.out.VideoAdListener;

public class VideoAdListenerWrapper implements VideoAdListener {

    private final VideoAdListener listener;

    public VideoAdListenerWrapper(VideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onVideoAdClicked(String s) {
        if (listener != null) listener.onVideoAdClicked(s);
    }

    @Override
    public void onVideoLoadSuccess(String s) {
        if (listener != null) listener.onVideoLoadSuccess(s);
    }

    @Override
    public void onVideoLoadFail(String message) {
        if (listener != null) listener.onVideoLoadFail(message);
    }

    @Override
    public void onAdShow() {
        if (listener != null) listener.onAdShow();
    }

    @Override
    public void onAdClose(boolean b, String s, float v) {
        if (listener != null) listener.onAdClose(b, s, v);
    }

    @Override
    public void onShowFail(String message) {
        if (listener != null) listener.onShowFail(message);
    }
}
