/*
 * Keeps daily-challenge data in memory: seven per-day challenge strings, the sign-in day count and
 * last sign-in time, the last notification text and the last tip time. All of it is loaded once in
 * the constructor from the inherited settings store. Getters read only these in-memory copies.
 * Setters update a field and write it back with an async put. isTipDue and markTipShown together
 * limit the tip to once per calendar day.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;

public class ChallengeStore extends BaseGameController {
	private String challenge1;
	private String challenge2;
	private String challenge3;
	private String challenge4;
	private String challenge5;
	private String challenge6;
	private String challenge7;
	private long signLastTime = 0L;
	private String lastNotify;
	private int signDays;
	private long lastTipTime;

	public ChallengeStore(DataManager manager) {
		super(manager);
		signLastTime = settings.getLong("key_challenge_sign_lasttime", 0L);
		lastNotify = settings.getString("key_challenge_last_notify", "");
		signDays = settings.getInt("key_challenge_sign_days", 0);
		lastTipTime = settings.getLong("key_challenge_last_tip_date", 0L);
		challenge1 = settings.getString("key_challenge_1", "");
		challenge2 = settings.getString("key_challenge_2", "");
		challenge3 = settings.getString("key_challenge_3", "");
		challenge4 = settings.getString("key_challenge_4", "");
		challenge5 = settings.getString("key_challenge_5", "");
		challenge6 = settings.getString("key_challenge_6", "");
		challenge7 = settings.getString("key_challenge_7", "");
	}

	public long getSignLastTime() {
		return signLastTime;
	}

	public int getSignDays() {
		return signDays;
	}

	/**
	 * Days 1 to 7 map to their slots; any other value matches no case and returns null.
	 */
	public String getChallenge(int nDays) {
		String value = null;
		switch (nDays) {
		case 1:
			value = challenge1;
			break;
		case 2:
			value = challenge2;
			break;
		case 3:
			value = challenge3;
			break;
		case 4:
			value = challenge4;
			break;
		case 5:
			value = challenge5;
			break;
		case 6:
			value = challenge6;
			break;
		case 7:
			value = challenge7;
			break;
		}
		return value;
	}

	public void setChallenge(int nDays, String challenge) {
		// A null or empty challenge is turned into "" so it can be compared with the stored slot
		// and written as a plain string.
		if (TextUtils.isEmpty(challenge)) {
			challenge = "";
		}
		switch (nDays) {
		case 1:
			if (challenge1.equals(challenge))
				return;
			challenge1 = challenge;
			break;
		case 2:
			if (challenge2.equals(challenge))
				return;
			challenge2 = challenge;
			break;
		case 3:
			if (challenge3.equals(challenge))
				return;
			challenge3 = challenge;
			break;
		case 4:
			if (challenge4.equals(challenge))
				return;
			challenge4 = challenge;
			break;
		case 5:
			if (challenge5.equals(challenge))
				return;
			challenge5 = challenge;
			break;
		case 6:
			if (challenge6.equals(challenge))
				return;
			challenge6 = challenge;
			break;
		case 7:
			if (challenge7.equals(challenge))
				return;
			challenge7 = challenge;
			break;
		}
		// The key is built from the day number, so day 3 writes "key_challenge_3", the same key
		// the constructor reads.
		settings.putStringAsync("key_challenge_" + nDays,
				challenge);
	}

	public void setSignLastTime(long lastTime) {
		// Writes only when the value changed, which avoids redundant async writes.
		if (signLastTime != lastTime) {
			signLastTime = lastTime;
			settings.putLongAsync("key_challenge_sign_lasttime", lastTime);
		}
	}

	public void setSignDays(int days) {
		if (signDays != days) {
			signDays = days;
			settings.putIntAsync("key_challenge_sign_days", signDays);
		}
	}

	public String getLastNotify() {
		return lastNotify;
	}

	/**
	 * Unlike the other setters, this writes even when the text is unchanged.
	 */
	public void setLastNotify(String notify) {
		lastNotify = notify;
		settings.putStringAsync("key_challenge_last_notify", lastNotify);
	}

	public void markTipShown() {
		lastTipTime = System.currentTimeMillis();
		settings.putLongAsync("key_challenge_last_tip_date", lastTipTime);
	}

	public boolean isTipDue() {
		// A time of 0 means no tip was ever shown, so the tip is due.
		if (lastTipTime > 0L) {
			Calendar cal = Calendar.getInstance();
			Calendar last = Calendar.getInstance();
			last.setTimeInMillis(lastTipTime);
			// Compares calendar dates in the device's time zone: a tip shown at 23:50 is due again
			// at 00:10 the next day.
			if (cal.get(Calendar.YEAR) == last.get(Calendar.YEAR)
					&& cal.get(Calendar.MONTH) == last.get(Calendar.MONTH)
					&& cal.get(Calendar.DAY_OF_MONTH) == last
							.get(Calendar.DAY_OF_MONTH))
				return false;
		}
		return true;
	}
}
