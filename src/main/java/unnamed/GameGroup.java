/*
 * Scene2d group base that holds the GameApp; refresh is an empty hook that subclasses may
 * override.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.Group;

public abstract class GameGroup extends Group
{
	private GameApp app;
	public GameGroup(GameApp app)
	{
		this.app = app;
	}

	public GameApp getApp()
	{
		return app;
	}

	public void refresh()
	{
	}
}
