/*
 * Posted by GameApp.onStateChanged, this hands the captured game state to the controller on the
 * rendering thread.
 */
package unnamed;

class ScreenActionTask implements Runnable
{
	final GameApp app;
	final GameState state;

	ScreenActionTask(GameApp app, GameState state)
	{
		this.app = app;
		this.state = state;
	}

	@Override
	public void run()
	{
		app.mainScreen.getStage().getKeyPanel().getController().handleState(state);
	}
}
