/*
 * Posted by GameApp.onSettingsChange, this delivers a settings change to the registered listeners
 * on the rendering thread.
 */
package unnamed;

class BroadcastTask implements Runnable
{
	final GameApp app;
	final String name;
	final Object data;
	BroadcastTask(GameApp app, String name, Object data)
	{
		this.app = app;
		this.name = name;
		this.data = data;
	}
	@Override
	public void run()
	{
		app.broadcastEvent(name, data);
	}
}
