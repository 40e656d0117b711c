package unnamed;

/**
 * Forwards the host's redo to the game screen.
 */
class RedoTask implements Runnable
{
	final GameApp app;
	RedoTask(GameApp app)
	{
		this.app = app;
	}
	@Override
	public void run()
	{
		app.mainScreen.getStage().getKeyPanel().getController().redo();
	}
}
