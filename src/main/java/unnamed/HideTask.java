/*
 * Posted by GameApp.onHide, this pauses the background music on the rendering thread.
 */
package unnamed;

class HideTask implements Runnable
{
	final GameApp app;
	HideTask(GameApp app)
	{
		this.app = app;
	}
	@Override
	public void run()
	{
		app.soundManager.pauseMusic();
	}
}
