/*
 * Runs a reflected sync method on a target and reports the result to an optional TimeListener. The
 * method's Boolean result chooses between success and failure, and in both cases the target's
 * getCachedNtpTime value is passed on.
 */
package unnamed;

import java.lang.reflect.Method;

/** 反射时间获取任务：调用目标方法并检查结果 */
final class ReflectiveTimeFetcher implements Runnable {
    private final Method method;
    private final Object target;
    private final Class targetClass;
    private final NtpTimeProvider.TimeListener listener;

    ReflectiveTimeFetcher(Method method, Object target, Class targetClass, NtpTimeProvider.TimeListener listener) {
        this.method = method; this.target = target; this.targetClass = targetClass; this.listener = listener;
    }

    @Override
    public void run() {
        try {
            // A null result fails unboxing here, and that ends in failure with -1, the same as any
            // reflection error.
            boolean success = (Boolean) method.invoke(target);
            long cachedTime = (Long) targetClass.getMethod("getCachedNtpTime").invoke(target);
            if (success) {
                if (listener != null) listener.onSyncSuccess(cachedTime);
            } else {
                if (listener != null) listener.onSyncFailure(cachedTime);
            }
        } catch (Exception e) {
            if (listener != null) listener.onSyncFailure(-1);
            e.printStackTrace();
        }
    }
}
