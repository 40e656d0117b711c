/*
 * Runs posted tasks one at a time, in posting order, on a single background thread that the static
 * initializer starts once and never stops.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class WorkerThreadHelper {
    private static HandlerThread workerThread = new HandlerThread("worker-handler");
    private static Handler workerHandler;

    static {
        // start must come first, because getLooper returns null for a thread that has not started.
        workerThread.start();
        workerHandler = new WorkerHandler(workerThread.getLooper());
    }

    public static void post(Runnable task) {
        workerHandler.post(task);
    }

    private static class WorkerHandler extends Handler {
        public WorkerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

            }
        }
    }
}
