/*
 * Runs one second into the intro: it fades the icon out and shows a popup next to it, with
 * RetryShowCallback continuing when the move completes.
 */
package unnamed;

class StartIntroTask implements Runnable {
    final FlyboxAdController controller;

    StartIntroTask(FlyboxAdController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.icon.startAnimation(controller.fadeAnimation);
        LauncherPresenter presenter = controller.presenter;
        presenter.showPopupNear(controller.icon, new RetryShowCallback(this));
    }
}
