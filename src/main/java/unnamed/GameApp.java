package unnamed;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

import java.util.ArrayList;

/**
 * Root game object: builds the managers and main screen, and hands platform callbacks to the
 * rendering thread through Gdx.app.postRunnable.
 */
public class GameApp extends Game implements StepListener, SettingsListener
{
	/**
	 * Set by dispose and exitApp; once true, handleBack and handleTouchDown post nothing.
	 */
	private boolean disposed = false;

	/**
	 * Created by the first addListener call and set to null in dispose, after which broadcastEvent
	 * delivers nothing.
	 */
	private ArrayList<SettingsListener> listeners;
	//game settings
	private SettingManager settings;
	//main game screen
	MainScreen mainScreen;
	//theme manager
	private ThemeManager themeManager;
	//sound manager
	SoundManager soundManager;
	//media resource loader
	private AssetLoader assets;
	//platform specific component
	private GameListener platform;

	public GameApp(GameListener platform)
	{
		this.platform = platform;
	}

	/**
	 * Called when the Application is first created.
	 */
	@Override
	public void create()
	{
		disposed = false;

		// Listeners are registered in this order (settings, theme, sound), so broadcasts reach
		// them in this order.
		settings = new SettingManager(this);
		addListener(settings);

		assets = new AssetLoader();

		themeManager = new ThemeManager(this);
		addListener(themeManager);

		soundManager = new SoundManager(this);
		addListener(soundManager);
		// The background music starts with the game when the music setting is on.
		soundManager.updateMusic();

		// Built after the managers so they already exist when the screen is constructed.
		mainScreen = new MainScreen(this);
		setScreen(mainScreen);

		// Back key events go to the app instead of the system.
		Gdx.input.setCatchBackKey(true);

		if (platform != null)
			platform.onCreate();
	}

	/**
	 * Called when the Application is resized. This can happen at any point during a non-paused state but
	 * will never happen before a call to {@link #create()}. 
	 *
	 * @param width the new width in pixels
	 * @param height the new height in pixels
	 */
	@Override
	public void resize(int width, int height)
	{
		super.resize(width, height);
	}

	/**
	 * Called when the Application should render itself. 
	 */
	@Override
	public void render()
	{
		// Clears to opaque black every frame before the current screen draws.
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		super.render();
	}

	/**
	 * Called when the Application is destroyed. Preceded by a call to {@link #pause()}.
	 */
	@Override
	public void dispose()
	{
		disposed = true;

		// Game.dispose hides the current screen; the screen itself is disposed below.
		super.dispose();

		listeners.clear();
		listeners = null;

		if (mainScreen != null)
			mainScreen.dispose();
	}

	//region SettingsListener
	private void addListener(SettingsListener listener)
	{
		if (listeners == null)
			listeners = new ArrayList<SettingsListener>();
		listeners.add(listener);
	}

	/**
	 * Delivers synchronously in registration order; broadcasts from onSettingsChange run here on the
	 * rendering thread.
	 */
	final void broadcastEvent(String name, Object data)
	{
		if (listeners != null)
		{
			for (SettingsListener l : listeners)
			{
				l.onSettingsChange(name, data);
			}
		}
	}
	//endregion

	public AssetLoader getAssets()
	{
		return assets;
	}

	public ThemeManager getThemeManager()
	{
		return themeManager;
	}

	public SettingManager getSettings()
	{
		return settings;
	}

	public SoundManager getSoundManager()
	{
		return soundManager;
	}

	public GameListener getPlatform()
	{
		return platform;
	}

	public MainScreen getMainScreen()
	{
		return mainScreen;
	}

	@Override
	public void onStateChanged(GameState state)
	{
		//must run in rendering thread
		Gdx.app.postRunnable(new ScreenActionTask(this, state));
	}

	public void showMenu()
	{
		Gdx.app.postRunnable(new ShowMenuTask(this));
	}

	/**
	 * handle platform back action
	 * @return true when the back action was posted
	 */
	public boolean handleBack()
	{
		// Every link in the chain is checked, so a back press before create or after dispose
		// returns false instead of throwing.
		if (!disposed && mainScreen != null && mainScreen.getStage() != null &&
			mainScreen.getStage().getKeyPanel() != null &&
			mainScreen.getStage().getKeyPanel().getController() != null &&
			!mainScreen.getStage().getKeyPanel().getController().isBusy())
		{
			Gdx.app.postRunnable(new HandleBackTask(this));
			return true;
		}

		return false;
	}

	/**
	 * The host's answer to a won game (GameListener.onActionRequested): its fireworks play.
	 */
	public void playWinAnimation()
	{
		//must run in rendering thread
		Gdx.app.postRunnable(new WinAnimationTask(this));
	}

	/**
	 * A won challenge game plays the same fireworks.
	 */
	public void playChallengeAnimation()
	{
		playWinAnimation();
	}

	public void closeDialog()
	{
		//must run in rendering thread
		Gdx.app.postRunnable(new CloseDialogTask(this));
	}

	/**
	 * Returns false without posting when disposed or the game screen is busy; the touch is
	 * dropped, not queued.
	 */
	public boolean handleTouchDown(final int screenX, final int screenY, final int width, final int height)
	{
		//don't process the event while the game screen is busy
		if (!disposed && mainScreen != null && !mainScreen.getStage().getKeyPanel().getController().isBusy())
		{
			//must run in rendering thread
			Gdx.app.postRunnable(new TouchDownTask(this, screenX, screenY, width, height));
			return true;
		}

		return false;
	}

	@Override
	public void exitApp()
	{
		// Set first so input arriving during shutdown is ignored.
		disposed = true;
		themeManager.reset();
		platform = null;
		Gdx.app.exit();
	}

	@Override
	public void onHide()
	{
		//must run in rendering thread
		Gdx.app.postRunnable(new HideTask(this));
	}

	@Override
	public void onBackPressed()
	{
		//must run in rendering thread
		Gdx.app.postRunnable(new BackPressTask(this));
	}

	public void redo()
	{
		//must run in rendering thread
		Gdx.app.postRunnable(new RedoTask(this));
	}

	@Override
	public void onTouchUp(final int startX, final int startY, final int endX, final int endY, final CardDragController.MoveCallback callback)
	{
		//must run in rendering thread
		Gdx.app.postRunnable(new TouchUpTask(this, startX, startY, endX, endY, callback));
	}

	@Override
	public void onSettingsChange(String name, Object data)
	{
		//must run in rendering thread
		Gdx.app.postRunnable(new BroadcastTask(this, name, data));
	}

	@Override
	public void pause()
	{
		super.pause();
		// Music follows the app lifecycle: paused here, resumed in resume.
		soundManager.pauseMusic();
	}

	@Override
	public void resume()
	{
		super.resume();
		soundManager.resumeMusic();
	}
}
