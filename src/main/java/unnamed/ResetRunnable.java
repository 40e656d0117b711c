/*
 * End callback of startAnimation's hint move; clears the active flag through stopAnimation.
 */
package unnamed;

class ResetRunnable implements Runnable {

    final SelectionHighlight owner;

    ResetRunnable(SelectionHighlight owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.stopAnimation();
    }
}
