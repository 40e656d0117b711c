/*
 * End callback of showAt's hint move: hides the highlight and puts it back over the hinted card.
 */
package unnamed;

class FadeOutEnd implements Runnable {

    final SelectionHighlight owner;
    final Card tile;

    FadeOutEnd(SelectionHighlight owner,
               Card tile) {
        this.owner = owner;
        this.tile = tile;
    }

    @Override
    public void run() {
        this.owner.highlight.setVisible(false);
        this.owner.highlight.setPosition(tile.getX()-55*0.6f, tile.getY()-55*0.6f);
    }
}
