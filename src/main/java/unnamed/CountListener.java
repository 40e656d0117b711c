/*
 * Closes the deal screen once the gift effect reports a finished count equal to
 * DealScreen.targetCount.
 */
package unnamed;

class CountListener implements GiftEffectActor.GiftListener {
    final DealScreen owner;

    CountListener(DealScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onGiftFinished(int count) {
        if (count == DealScreen.targetCount) {
            owner.hide();
        }
    }
}
