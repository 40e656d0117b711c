/*
 * Scheduled task that, when run, forces a refresh of the AB test configs for
 * AdConstants.allowedCodes and then asks for an NTP time sync.
 */
package unnamed;

import android.content.Context;

import com.st.classiccard.solitaire.scheduler.SchedulerTask;

/**
 * 向服务器更新配置信息
 */
public class ConfigSyncTask extends SchedulerTask {
    private Context context;

    public ConfigSyncTask(Context context) {
        this.context = context;
    }

    @Override
    public void execute() {
        AbTestManager.getInstance(context).requestAbTests(AdConstants.allowedCodes, true);

        NtpTimeManager.getInstance().requestSync();

    }
}
