/*
 * Base for scene2d input listeners on the game screen. It keeps the screen and its board and gives
 * subclasses short accessors for the stage, options panel, timer, state, sounds, settings and
 * platform, each reached through the screen or its app.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputListener;

public abstract class BaseInputListener extends InputListener {
	protected GameScreen screen;
	protected Board game;

	public BaseInputListener(GameScreen screen) {
		this.screen = screen;
		// The board is fetched once here; every other accessor asks the screen again on each call.
		this.game = screen.getGame();
	}

	protected ActorGroup getActorGroup() {
		return screen.getStage();
	}

	protected OptionsPanel getOptionsPanel() {
		return screen.getOptions();
	}

	protected InputManager getInputManager() {
		return screen.getInputManager();
	}

	protected TickTimer getTickTimer() {
		return screen.getTimer();
	}

	protected GameState getGameState() {
		return screen.getState();
	}

	protected BaseArea getArea(int id) {
		return game.getArea(id);
	}

	protected SelectionHighlight getSelectionHighlight() {
		return screen.getSelectionHighlight();
	}

	protected DealScreen getDealScreen() {
		return screen.getDealScreen();
	}

	protected GameListener getPlatform() {
		return screen.getApp().getPlatform();
	}

	protected SoundManager getSoundManager() {
		return screen.getApp().getSoundManager();
	}
	
	protected SettingManager getSettingManager(){
		return screen.getApp().getSettings();
	}
	
	protected void playSound(final int soundType) {
		// Type 2 plays the wrong-move sound; any other value plays the move sound.
		if (soundType == 2) {
			getSoundManager().playWrong();
		} else {
			getSoundManager().playMove();
		}
	}

	protected void playFirework() {
		getSoundManager().playFirework();
	}

	protected void playCollect() {
		getSoundManager().playCollect();
	}

}
