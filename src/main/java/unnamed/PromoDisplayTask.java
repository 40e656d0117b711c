package unnamed;

import com.snail.utilsdk.Logger;
import com.st.classiccard.solitaire.challenge.ChallengeSmsFactory;

class PromoDisplayTask implements Runnable {

	final LauncherPresenter game;
	final long delayMillis;
	final int mode;
	final int flags;

	PromoDisplayTask(LauncherPresenter g, long delayMillis, int mode, int flags) {
		this.game = g;
		this.delayMillis = delayMillis;
		this.mode = mode;
		this.flags = flags;
	}

	@Override
	public void run() {
		// Everything, including event tracking, is skipped once the activity is gone.
		if (!game.isActivityGone()) {
			// Refresh first so the current info and stats read below are up to date.
			game.stateManager.refreshState();
			AdInfo adInfo = game.gameState.getCurrentInfo();
			boolean challengable = ChallengeSmsFactory.getInstance()
					.challengeFor(adInfo);

			StatsHolder.Stats st = game.gameState.getStatsHolder()
					.getStats(adInfo.getGameId());
			// The dialog is created on the first run and reused on later runs.
			if (game.resultDialog == null) {
				game.resultDialog = new ResultDialog(game.activity,
						game);
			}
			if (Logger.isDebug()) {
				ResultDialog.lastShownAt = System
						.currentTimeMillis();
			}
			game.bindDialog(adInfo.getGameId(), game.resultDialog);
			game.resultDialog.setResult(adInfo.score,
					adInfo.elapsedTime, adInfo.moveCount,
					st.bestScore,
					st.bestTime,
					st.fewestMoves, challengable);
			// The activity is checked again right before show().
			if (!game.isActivityGone()) {
				game.resultDialog.show();
			}
			// Game data is tracked even if show() was skipped. Vegas scoring is reported as 3, any
			// other as 1.
			EventLogger.trackGameData(delayMillis, mode, flags, true, adInfo.isVegas() ? 3 : 1,
					adInfo.getDrawCount(), adInfo.roundCount, adInfo.threeMode, adInfo.undoCount, adInfo.autoPlayCount,
					game.gameState.getTotals().getTotalNums(),
					game.gameState.getTotals().getWinnerNums(), adInfo.hintCount);
			if (Logger.isDebug()) {
				Logger.log("LauncherProxy", adInfo.getName(), "," + game.gameState.getTotals().getTotalNums(), ", " + game.gameState.getTotals().getWinnerNums());
			}
		}
	}
}
