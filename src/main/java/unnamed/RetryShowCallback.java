/*
 * Continues the intro once a popup move completes, posting an AnimationStarter to the UI thread
 * unless the controller has been destroyed.
 */
package unnamed;

class RetryShowCallback implements CardDragController.MoveCallback {
    final StartIntroTask task;

    RetryShowCallback(StartIntroTask startIntroTask) {
        this.task = startIntroTask;
    }

    @Override
    public void onComplete() {
        if (task.controller.released)
            return;

        task.controller.presenter.runOnUi(new AnimationStarter(this));
    }
}
