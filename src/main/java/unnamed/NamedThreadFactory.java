/*
 * ThreadFactory for executors such as BackgroundExecutor's pool. Every thread it makes is a
 * NamedThread with the default generalThread prefix.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {

    @Override
    public Thread newThread(Runnable task) {
        return createThread(task);
    }

    public NamedThread createThread(Runnable task) {
        return new NamedThread(task);
    }
}
