/*
 * Carries a touch-down from GameApp.handleTouchDown to the controller on the rendering thread; it
 * is posted only if the controller was not busy at that moment.
 */
package unnamed;

class TouchDownTask implements Runnable
{
	final GameApp app;
	final int screenX;
	final int screenY;
	final int width;
	final int height;
	TouchDownTask(GameApp app, int screenX, int screenY, int width, int height)
	{
		this.app = app;
		this.screenX = screenX;
		this.screenY = screenY;
		this.width = width;
		this.height = height;

	}
	@Override
	public void run()
	{
		app.mainScreen.getStage().getKeyPanel().getController().handleTouchDown(screenX, screenY, width, height);
	}
}
