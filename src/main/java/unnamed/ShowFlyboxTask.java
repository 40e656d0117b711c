/*
 * First show attempt, posted five seconds after the controller is built; without a network
 * connection nothing is shown.
 */
package unnamed;

import com.snail.utilsdk.NetworkUtils;

class ShowFlyboxTask implements Runnable {
    final FlyboxAdController controller;

    ShowFlyboxTask(FlyboxAdController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (!NetworkUtils.isNetworkConnected(controller.activity))
            return;

        controller.show();
    }
}
