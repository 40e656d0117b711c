/*
 * Posted by GameApp.onBackPressed, this runs the controller's back-press handling on the rendering
 * thread.
 */
package unnamed;

class BackPressTask implements Runnable
{
	final GameApp app;
	BackPressTask(GameApp app)
	{
		this.app = app;
	}
	@Override
	public void run()
	{
		app.mainScreen.getStage().getKeyPanel().getController().onBackPressed();
	}
}
