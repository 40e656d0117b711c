package unnamed;

/**
 * Plays the won game's fireworks on the rendering thread, when the host asks for them.
 */
class WinAnimationTask implements Runnable
{
	final GameApp app;

	WinAnimationTask(GameApp app)
	{
		this.app = app;
	}

	@Override
	public void run()
	{
		app.mainScreen.getStage().getKeyPanel().getController().playWinAnimation();
	}
}
