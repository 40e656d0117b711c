/*
 * Keeps one registry of scheduled tasks keyed by tag and turns each task into a one-shot wake-up
 * alarm that broadcasts the task's tag. getInstance builds the single instance from the
 * application context. register must then run so that SchedulerReceiver, which is handed this
 * manager, hears the scheduler_action_abtest action. scheduleTask stores a task and sets its
 * alarm, while cancelTaskByKey and cancelTask remove it, mark it cancelled and withdraw the alarm,
 * locking the shared map for each change.
 */
package com.st.classiccard.solitaire.scheduler;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.snail.utilsdk.Logger;
import com.st.classiccard.solitaire.MainApp;

import java.util.HashMap;

public class SchedulerManager {

    /**
     * Maps tag to task; it stays null when the constructor gets a null context, so scheduling and
     * cancelling then do nothing.
     */
    HashMap<String, SchedulerTask> tasks;


    private static SchedulerManager instance;
    private Context       context;
    private AlarmManager  alarmManager;
    private BroadcastReceiver receiver;

    private SchedulerManager(Context context) {
        if (context != null) {
            this.context = context;
            alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            tasks = new HashMap<>();
        }
    }

    /**
     * 注册
     */
    public void register() {
        if (context != null) {
            registerReceiver(context);
        }
    }

    private void registerReceiver(Context context) {
        receiver = new SchedulerReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("scheduler_action_abtest");
        // From Android 13 an export flag can be passed, and RECEIVER_NOT_EXPORTED limits delivery
        // to this app's own broadcasts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, intentFilter);
        }
    }

    public static synchronized SchedulerManager getInstance() {
        if (instance == null) {
            instance = new SchedulerManager(MainApp.getAppContext());
        }
        return instance;
    }


    public void scheduleTask(SchedulerTask task) {



        // A missing system service or an empty action drops the task silently, before it enters
        // the map.
        if (context != null && alarmManager != null && task != null &&
                !TextUtils.isEmpty(task.getAction()) && tasks != null) {

            synchronized (tasks) {
                // Putting replaces any task already stored under the same tag.
                tasks.put(task.getTag(), task);
            }

            Intent intent = new Intent(task.getAction());
            intent.putExtra("key_scheduler_task", task.getTag());
            // Request code 0 and an action-only intent make every task with the same action
            // resolve to one PendingIntent, because extras do not count in the match;
            // FLAG_UPDATE_CURRENT then rewrites its tag extra to this task's tag.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            task.setPendingIntent(pendingIntent);

            long triggerTime = task.getTriggerTime();

            try {
                // RTC_WAKEUP reads triggerTime as wall-clock milliseconds and wakes the device; if
                // a SecurityException is thrown, the task still stays in the map.
                alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
            } catch (SecurityException e) {
                Logger.logDebug("SchedulerManager", "SecurityException");
            }
            if (Logger.isDebugEnabled()) {
                Logger.logDebug("SchedulerManager", "executeTask()---taskKey：", task.getTag());
            }
        }

    }


    public void cancelTaskByKey(String taskKey) {

        if (!TextUtils.isEmpty(taskKey) && tasks != null) {

            SchedulerTask task = null;
            synchronized (tasks) {
                // Removing under the lock means only one concurrent caller gets the task for a
                // given key.
                task = tasks.remove(taskKey);
            }

            if (task != null) {
                task.setCancelled(true);
                PendingIntent pendingIntent = task.getPendingIntent();
                if (pendingIntent != null && alarmManager != null) {
                    alarmManager.cancel(pendingIntent);
                }
                task.clearPendingIntent();
            }
        }

    }


    /**
     * Cancels by tag, so whatever task is currently stored under that tag is withdrawn, which may
     * not be this object.
     */
    public void cancelTask(SchedulerTask schedulerTask) {
        if (schedulerTask != null) {
            cancelTaskByKey(schedulerTask.getTag());
        }
    }



}
