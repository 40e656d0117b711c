package unnamed;

/**
 * Carries touch-down values unchanged to the rendering thread; posted only when the screen was not
 * busy.
 */
class TouchDownTask implements Runnable
{
	final GameApp app;
	final int screenX;
	final int screenY;
	final int pointer;
	final int button;
	TouchDownTask(GameApp app, int screenX, int screenY, int pointer, int button)
	{
		this.app = app;
		this.screenX = screenX;
		this.screenY = screenY;
		this.pointer = pointer;
		this.button = button;

	}
	@Override
	public void run()
	{
		app.mainScreen.getStage().getKeyPanel().getController().handleTouchDown(screenX, screenY, pointer, button);
	}
}
