/*
 * Handles uncaught exceptions for a NamedThread by writing an Android warning log with the
 * thread's name and the full throwable.
 */
package unnamed;

import android.util.Log;

class ThreadExceptionHandler implements Thread.UncaughtExceptionHandler {
    final NamedThread owner;

    ThreadExceptionHandler(NamedThread owner) {
        this.owner = owner;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Log.w("generalThread","ThreadName: " + t.getName(), e);
    }
}
