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
			game.getDataManager().saveRecord();
			GameState adInfo = game.getDataManager().getCurrentRecord();
			boolean challengable = ChallengeSmsFactory.getInstance()
					.challengeFor(adInfo);

			StatisticsManager.Stats st = game.getDataManager().getStatisticsManager()
					.selectStats(adInfo.isThreeMode());
			// The dialog is created on the first run and reused on later runs.
			if (game.winDialog == null) {
				game.winDialog = new LuckyRewardDialog(game.activity,
						game);
			}
			if (Logger.isDebug()) {
				LuckyRewardDialog.rankRequestTime = System
						.currentTimeMillis();
			}
			game.showLeaderboard(adInfo.isThreeMode(), game.winDialog);
			// Moves, score, best score, win streak and seconds; a challenge game gets no lucky box.
			game.winDialog.showResult(adInfo.moveCount,
					adInfo.score, st.bestScore,
					st.streak,
					adInfo.elapsedMillis / 1000,
					true, challengable);
			// The activity is checked again right before show().
			if (!game.isActivityGone()) {
				game.winDialog.show();
			}
			// Game data is tracked even if show() was skipped. Draw three is reported as 3, draw
			// one as 1.
			EventLogger.trackGameData(delayMillis, mode, flags, true, adInfo.isThreeMode() ? 3 : 1,
					adInfo.isVegas(), adInfo.gameId, adInfo.useMagicWandCount, adInfo.undoCount, adInfo.hintCount,
					game.getDataManager().getGameProgress().getWinnerNums(),
					game.getDataManager().getGameProgress().getTotalNums(), adInfo.cardIds);
			if (Logger.isDebug()) {
				Logger.log("LauncherProxy", adInfo.describeState(), "," + game.getDataManager().getGameProgress().getTotalNums(), ", " + game.getDataManager().getGameProgress().getWinnerNums());
			}
		}
	}
}
