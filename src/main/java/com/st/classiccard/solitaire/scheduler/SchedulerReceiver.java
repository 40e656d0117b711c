/*
 * Receives the scheduler alarm broadcast, looks up the task by its key in the manager's task map,
 * and runs it. A PERIOD task is rescheduled interval milliseconds from now, or cancelled if its
 * interval is not positive. A CLOCKING task runs only when the broadcast arrives within five
 * minutes after its hour. It is then rescheduled for that hour on the next day when the hour is
 * above zero, and cancelled otherwise. A task marked cancelled is skipped without being removed.
 */
package com.st.classiccard.solitaire.scheduler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.snail.utilsdk.Logger;

import java.util.Calendar;

class SchedulerReceiver extends BroadcastReceiver {
    final SchedulerManager schedulerManager;

    SchedulerReceiver(SchedulerManager schedulerManager) {
        this.schedulerManager = schedulerManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("scheduler_action_abtest".equals(action)) {

            String taskKey = intent.getStringExtra
                    ("key_scheduler_task");

            // Broadcasts without a key, or arriving before the task map exists, are ignored.
            if (TextUtils.isEmpty(taskKey) || schedulerManager.tasks == null) {
                return;
            }
            SchedulerTask task;
            // The lock is held only for the lookup; the task runs and is rescheduled outside it.
            synchronized (schedulerManager.tasks) {
                task = schedulerManager.tasks.get(taskKey);
            }
            if (task == null || task.isCancelled()) {
                //取消状态的Task，直接跳过
                return;
            }

            if (Logger.isDebugEnabled()) {
                Logger.log("SchedulerManager",
                        "onReceive()---taskKey：", taskKey, " action: ", action);
            }

            if (task.getType() == SchedulerTask.TaskType.PERIOD) {
                task.execute();
                if (task.getInterval() > 0) {
                    //对于周期性闹钟，再触发的时刻，更新下次的触发时间，并重置闹钟
                    task.setTriggerTime(System.currentTimeMillis() +
                            task.getInterval());
                    schedulerManager.scheduleTask(task);
                } else {
                    schedulerManager.cancelTask(task);
                }
            } else if (task.getType() == SchedulerTask.TaskType.CLOCKING) {
                // 整点
                Calendar current = Calendar.getInstance();
                int hour = task.getHour();
                int currentHour = current.get(Calendar.HOUR_OF_DAY);
                int minute = current.get(Calendar.MINUTE);

                //仅在整点后5分钟内收到广播时执行
                if (currentHour == hour && minute < 5) {
                    task.execute();
                }
                // Hour 0 is treated as one-shot, so the task is cancelled after this check.
                if (hour > 0) {//周期性闹钟，循环执行
                    // Moves to tomorrow at hour:00:00; for example, a broadcast received at 9:03
                    // on day 1 gives 9:00:00 on day 2.
                    current.add(Calendar.DATE, 1);
                    current.set(Calendar.HOUR_OF_DAY, hour);
                    current.set(Calendar.MINUTE, 0);
                    current.set(Calendar.SECOND, 0);
                    task.setTriggerTime(current.getTimeInMillis());
                    schedulerManager.scheduleTask(task);
                } else {
                    schedulerManager.cancelTask(task);
                }
            }
        }

    }
}
