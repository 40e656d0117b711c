/*
 * Posted by GameApp.closeDialog, this has the controller close its dialog on the rendering thread.
 */
package unnamed;

class CloseDialogTask implements Runnable
{
	final GameApp app;
	CloseDialogTask(GameApp app)
	{
		this.app = app;
	}
	@Override
	public void run()
	{
		app.mainScreen.getStage().getKeyPanel().getController().closeDialog();
	}
}
