package unnamed;

/** 时间回调适配器：将回调转发至 scheduleSync/scheduleRetryPoll */
class TimeCallbackAdapter implements NtpTimeProvider.TimeListener {
    private final NtpTimeManager.SyncRunnable owner;

    TimeCallbackAdapter(NtpTimeManager.SyncRunnable host) { this.owner = host; }

    /**
     * On success the fetched time goes on to scheduling. On failure the time is dropped and a
     * retry is polled for, which gives up after NtpTimeManager.retryCount attempts.
     */
    @Override
    public void onSyncSuccess(long ts) { owner.manager.scheduleSync(ts); }

    @Override
    public void onSyncFailure(long ts) { owner.manager.scheduleRetryPoll(); }
}
