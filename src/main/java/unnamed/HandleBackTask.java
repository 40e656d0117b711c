package unnamed;

/**
 * Posted by handleBack only after the game screen was seen not busy.
 */
class HandleBackTask implements Runnable
{
	final GameApp app;
	HandleBackTask(GameApp app)
	{
		this.app = app;
	}
	@Override
	public void run()
	{
		//let the platform react when the game screen does not handle the back action
		if (!app.mainScreen.getStage().getKeyPanel().getController().handleBack()
			&& app.getPlatform() != null)
			app.getPlatform().requestExit(false);
	}
}
