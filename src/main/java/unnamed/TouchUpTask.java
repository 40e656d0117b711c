package unnamed;

/**
 * Posted on every touch-up with no busy check, so the drag callback is always passed to the game
 * screen.
 */
class TouchUpTask implements Runnable
{
	final GameApp app;
	final int screenX;
	final int screenY;
	final int pointer;
	final int button;
	final CardDragController.Callback2 callback;
	TouchUpTask(GameApp app, int screenX, int screenY, int pointer, int button, CardDragController.Callback2 callback)
	{
		this.app = app;
		this.screenX = screenX;
		this.screenY = screenY;
		this.pointer = pointer;
		this.button = button;
		this.callback = callback;
	}
	@Override
	public void run()
	{
		app.mainScreen.getStage().getKeyPanel().getController().handleTouchUp(screenX, screenY, pointer, button, callback);
	}
}
