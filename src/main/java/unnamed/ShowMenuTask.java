/*
 * Posted by GameApp.showMenu, this has the controller show its menu on the rendering thread.
 */
package unnamed;

class ShowMenuTask implements Runnable
{
	final GameApp app;
	ShowMenuTask(GameApp app)
	{
		this.app = app;
	}
	@Override
	public void run()
	{
		app.mainScreen.getStage().getKeyPanel().getController().showMenu();
	}
}
