/*
 * Threads named prefix-N, where N comes from one counter shared by every NamedThread and starting
 * at 1, so the first thread with the default prefix is generalThread-1. Each thread gets a handler
 * that logs uncaught exceptions. activeCount tracks how many of these threads are running right
 * now.
 */
package unnamed;

import com.snail.utilsdk.Logger;

import java.util.concurrent.atomic.AtomicInteger;

public class NamedThread extends Thread {

    private static final AtomicInteger activeCount = new AtomicInteger();
    private static final AtomicInteger threadNumber = new AtomicInteger();

    public NamedThread(Runnable task) {
        this(task, "generalThread");
    }

    public NamedThread(Runnable target, String namePrefix) {
        super(target, namePrefix + "-" + threadNumber.incrementAndGet());
        setUncaughtExceptionHandler(new ThreadExceptionHandler(this));
    }

    @Override
    public void run() {
        if (Logger.isDebug()) {
            Logger.trace("generalThread","Created ", getName());
        }
        try {
            activeCount.incrementAndGet();
            super.run();
        } finally {
            activeCount.decrementAndGet();
            if (Logger.isDebug()) {
                Logger.trace("generalThread","Exiting ", getName());
            }
        }
    }
}
