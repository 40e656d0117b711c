/*
 * Deferred check posted by FlyboxDialog: it dismisses the dialog only if focus was gained and the
 * ad had finished.
 */
package unnamed;

class DismissTask implements Runnable {

  final FlyboxDialog dialog;
  final boolean visible;

  DismissTask(FlyboxDialog adDialog, boolean visible) {
    dialog = adDialog;
    this.visible = visible;
  }

  @Override
  public void run() {
    if (visible && dialog.adClosed) {
      dialog.dismiss();
    }
  }
}
