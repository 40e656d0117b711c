/*
 * Calls the owning PageStack's updateState when run, after a slide-back animation.
 */
package unnamed;

class StackFinishRunnable implements Runnable {
    final PageStack owner;
    StackFinishRunnable(PageStack owner){
        this.owner=owner;
    }

    @Override
    public void run() {
        owner.updateState();
    }
}
