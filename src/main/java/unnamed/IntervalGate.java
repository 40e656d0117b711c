package unnamed;

/**
 * 基于时间间隔的节流阈判断器
 *
 * <p>用来判断“当前调用”与“上一次调用”是否处于给定的时间间隔内</p>
 */
public class IntervalGate {
    private long lastTime = 0L;
    private long intervalMillis;

    /**
     * 使用默认间隔 300ms 初始化节流阈
     */
    public IntervalGate() {
        this(300);
    }

    /**
     * 初始化节流阈，并指定时间间隔(毫秒)
     *
     * @param intervalMillis 时间间隔，单位毫秒
     */
    public IntervalGate(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    /**
     * 判断是否在时间间隔内(基于初始化的 intervalMillis)
     *
     * @return true 表示在时间间隔内调用(应忽略/节流)；false 表示可以执行(时间间隔已足够时更新记录时间)
     */
    public boolean isThrottled() {
        return isThrottled(intervalMillis);
    }

    /**
     * 按指定间隔判断是否在时间间隔内
     *
     * @param intervalMillis 间隔阈值(毫秒)
     * @return true 表示时间间隔不足(应忽略/节流)；false 表示时间间隔已足够(更新时间戳)
     */
    public boolean isThrottled(long intervalMillis) {
        long now = System.currentTimeMillis();
        // If the clock went backwards (now < lastTime), the call is not throttled and lastTime is
        // reset. Example: with lastTime 1000 and interval 300, a call at 1200 is throttled, and a
        // call at 1300 passes and sets lastTime to 1300.
        boolean closeEnough = now >= lastTime && now - lastTime < intervalMillis;
        // Throttled calls leave lastTime as it was, so the window counts from the last allowed
        // call.
        if (!closeEnough) {
            // 时间间隔已足够或首次调用：更新上次执行时间
            lastTime = now;
        }
        return closeEnough;
    }
}
