/*
 * Shows a full-screen countdown dialog and reports how it ends to a CountdownListener. show
 * schedules a main-looper tick every second. Each tick first asks the listener whether to stop
 * early, and otherwise counts up until the limit is passed. dismiss cancels a pending tick and
 * reports that the countdown was cut short.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.st.classiccard.solitaire.R;

public class CountdownDialog extends BaseDialog implements Handler.Callback{
    private final int intervalMillis = 1000; //1s interval
    private final int maxTicks = 8;

    private int secondsElapsed;
    private Handler handler;
    private final int state = 0;
    private CountdownListener listener;

    public CountdownDialog(Context context, @NonNull CountdownListener listener) {
        super(context, R.style.MainMenuDialogStyle);
        this.listener = listener;
        setContentView(R.layout.countdown_dlg_layout);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        handler = new Handler(Looper.getMainLooper(), this);
    }

    @Override
    public void show() {
        super.show();
        handler.sendEmptyMessageDelayed(0, intervalMillis);
    }

    @Override
    public void dismiss() {
        if (isShowing())
            super.dismiss();
        // A pending tick means the countdown was still running, so the listener gets (false,
        // false). Inside handleMessage the tick being handled is already off the queue, so that
        // finish is reported once.
        if (handler.hasMessages(0)) {
            handler.removeMessages(0);
            listener.onCountdownFinished(false, false);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (listener.isCountdownPaused()) {
                    listener.onCountdownFinished(true, true);
                    dismiss();
                }else if (secondsElapsed > maxTicks) {
                    listener.onCountdownFinished(true, false);
                    dismiss();
                } else {
                    secondsElapsed++;
                    handler.sendEmptyMessageDelayed(0, intervalMillis);
                }
                break;
        }
        return false;
    }

    public interface CountdownListener {
        boolean isCountdownPaused();
        void onCountdownFinished(boolean shown, boolean interrupted);
    }
}
