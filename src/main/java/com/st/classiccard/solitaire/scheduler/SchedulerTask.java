/*
 * Base class for a scheduled job: subclasses implement execute, and the rest is mutable scheduling
 * state that SchedulerReceiver reads and updates. The type chooses how the receiver reschedules
 * the task: PERIOD uses the interval, and CLOCKING uses the hour. The defaults are PERIOD,
 * interval 0 and hour 0, which the receiver treats as run once and then cancel.
 */
package com.st.classiccard.solitaire.scheduler;

import android.app.PendingIntent;

public abstract class SchedulerTask {
    /**
     * 触发时间
     */
    private long triggerTime = 0;
    /**
     * 周期时间
     */
    private long interval = 0;
    /**
     * 任务的label
     */
    private String tag;
    /**
     * 任务取消标识，执行任务时会跳过取消的任务
     */
    private boolean cancelled = false;
    /**
     * 任务对应的PendingIntent
     */
    private PendingIntent pendingIntent;

    /**
     * Action of the broadcast that the alarm sends.
     */
    private String action = null;

    /**
     * Chooses the receiver's rescheduling branch; the default is interval-based.
     */
    private TaskType type = TaskType.PERIOD;

    /**
     * Compared by the receiver with Calendar.HOUR_OF_DAY; a value of 0 makes a CLOCKING task
     * non-repeating.
     */
    private int hour = 0;

    /**
     * 设置任务触发运行时间
     */
    public void setTriggerTime(long triggerTime) {
        // The receiver overwrites this with epoch milliseconds before each reschedule.
        this.triggerTime = triggerTime;
    }

    /**
     * 获取任务触发运行时间
     */
    public long getTriggerTime() {
        return triggerTime;
    }

    /**
     * 设置任务时间间隔（间隔时间重复执行任务）,时间间隔单位毫秒
     */
    public void setInterval(long interval) {
        // The receiver sets the next trigger to now plus this value; zero or a negative value
        // makes a PERIOD task cancel after it runs.
        this.interval = interval;
    }

    /**
     * 获取任务时间间隔
     */
    public long getInterval() {
        return interval;
    }

    /**
     * 设置任务标识
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * 获取任务标识
     */
    public String getTag() {
        return tag;
    }

    /**
     * 任务是否已取消，执行任务时会跳过已取消的任务
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * 设置任务取消标识
     */
    public void setCancelled(boolean cancelled) {
        // The receiver checks this before running, so a flagged task is skipped but stays in the
        // manager's map.
        this.cancelled = cancelled;
    }

    /**
     * 任务执行动作
     */
    public abstract void execute();

    /**
     * 获取任务的pendingIntent
     */
    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    /**
     * 设置任务pendingIntent
     */
    public void setPendingIntent(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    /**
     * 获取任务的action
     */
    public String getAction() {
        return action;
    }

    /**
     * 设置任务的action
     */
    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Drops the held reference, so getPendingIntent returns null until a new one is set.
     */
    public void clearPendingIntent() {
        pendingIntent = null;
    }

    /**
     * 任务的类型 {@link TaskType}
     */
    public TaskType getType() {
        return type;
    }

    public int getHour() {
        return hour;
    }

    public enum TaskType {
        /**
         * 周期性 {@link SchedulerTask#getInterval()}
         */
        PERIOD,
        /**
         * 整点 {@link SchedulerTask#getHour()}
         */
        CLOCKING
    }

}
