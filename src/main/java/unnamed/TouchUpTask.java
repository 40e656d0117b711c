/*
 * Carries a drag's start and end points and its move callback from GameApp.onTouchUp to the
 * controller on the rendering thread.
 */
package unnamed;

class TouchUpTask implements Runnable
{
	final GameApp app;
	final int startX;
	final int startY;
	final int endX;
	final int endY;
	/**
	 * The task never calls this callback; it only hands it on to handleTouchUp.
	 */
	final CardDragController.MoveCallback callback;
	TouchUpTask(GameApp app, int startX, int startY, int endX, int endY, CardDragController.MoveCallback callback)
	{
		this.app = app;
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
		this.callback = callback;
	}
	@Override
	public void run()
	{
		app.mainScreen.getStage().getKeyPanel().getController().handleTouchUp(startX, startY, endX, endY, callback);
	}
}
