/*
 * Runs after a win: it saves the current record, reads it back with the matching statistics, shows
 * the win dialog with leaderboard and result, and logs the game data. The dialog numbers come from
 * the saved record and stats, while the time, score and moves given to the constructor are only
 * sent to tracking. Nothing happens once the presenter's activity is gone.
 */
package unnamed;

import com.snail.utilsdk.Logger;
import com.st.classiccard.solitaire.challenge.ChallengeSmsFactory;

class WinResultTask implements Runnable {

	final LauncherPresenter presenter;
	final long time;
	final int score;
	final int moves;

	WinResultTask(LauncherPresenter presenter, long time, int score, int moves) {
		this.presenter = presenter;
		this.time = time;
		this.score = score;
		this.moves = moves;
	}

	@Override
	public void run() {
		if (!presenter.isActivityGone()) {
			// Saving comes before the reads below, which all use the current record.
			presenter.getDataManager().saveRecord();
			GameState record = presenter.getDataManager().getCurrentRecord();
			boolean challengable = ChallengeSmsFactory.getInstance()
					.challengeFor(record);

			// Statistics are picked for draw-three or draw-one mode, matching the record.
			StatisticsManager.Stats stats = presenter.getDataManager().getStatisticsManager()
					.selectStats(record.isThreeMode());
			// The dialog is created once and kept on the presenter, so later wins reuse the same
			// instance.
			if (presenter.winDialog == null) {
				presenter.winDialog = new LuckyRewardDialog(presenter.activity,
						presenter);
			}
			// In debug builds the time of the ranking request is stamped on the dialog class
			// before the leaderboard is requested.
			if (Logger.isDebug()) {
				LuckyRewardDialog.rankRequestTime = System
						.currentTimeMillis();
			}
			// The leaderboard is requested for the record's mode and given the dialog to show it
			// in; below, elapsed time becomes whole seconds by integer division, so 125400 ms
			// shows as 125.
			presenter.showLeaderboard(record.isThreeMode(), presenter.winDialog);
			// Moves, score, best score, win streak and seconds; a challenge game gets no lucky box.
			presenter.winDialog.showResult(record.moveCount,
					record.score, stats.bestScore,
					stats.streak,
					record.elapsedMillis / 1000,
					true, challengable);
			// Checked again because the activity may have gone during the work above; show() is
			// skipped then.
			if (!presenter.isActivityGone()) {
				presenter.winDialog.show();
			}
			// Game data is tracked even if show() was skipped. Draw three is reported as 3, draw
			// one as 1.
			EventLogger.trackGameData(time, score, moves, true, record.isThreeMode() ? 3 : 1,
					record.isVegas(), record.gameId, record.useMagicWandCount, record.undoCount, record.hintCount,
					presenter.getDataManager().getGameProgress().getWinnerNums(),
					presenter.getDataManager().getGameProgress().getTotalNums(), record.cardIds);
			// Debug builds also log the record's state with the total and won game counts.
			if (Logger.isDebug()) {
				Logger.log("LauncherProxy", record.describeState(), "," + presenter.getDataManager().getGameProgress().getTotalNums(), ", " + presenter.getDataManager().getGameProgress().getWinnerNums());
			}
		}
	}
}
