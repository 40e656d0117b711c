package unnamed;

/** Hides the cursor and notifies the callback when the move action completes. */
class CompleteRunnable implements Runnable {

    final CardDragController owner;
    final CardDragController.MoveCallback callback;

    CompleteRunnable(CardDragController owner, CardDragController.MoveCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The cursor is hidden before the callback runs, and a null callback is simply skipped.
        owner.setCursorVisible(false);
        if(callback!=null){
            callback.onComplete();
        }
    }
}
