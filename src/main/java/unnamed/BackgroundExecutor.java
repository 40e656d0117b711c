/*
 * Runs posted tasks one at a time, in order, on a single background thread started once when the
 * class loads. It also holds a cached thread pool whose threads come from NamedThreadFactory.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundExecutor {

    private static HandlerThread handlerThread = new HandlerThread("general-handler");
    private static ExecutorService executor = Executors.newCachedThreadPool(new NamedThreadFactory());
    private static Handler mHandler;

    static {
        // The thread has to be started before getLooper is called, because the handler needs a
        // live looper on that thread to bind to.
        handlerThread.start();
        mHandler = new MessageHandler(handlerThread.getLooper())   ;
    }

    private static class MessageHandler extends Handler{

        public MessageHandler(Looper looper) {
            super(looper);
        }


        @Override
        public void handleMessage(Message msg) {


        }
    }

    public static void post(Runnable r) {
        mHandler.post(r);
    }

}
