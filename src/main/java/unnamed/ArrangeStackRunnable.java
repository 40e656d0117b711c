/*
 * Holds a PageStack and a card array, and when run hands both to that stack's arrange step.
 */
package unnamed;

class ArrangeStackRunnable implements Runnable {
    final PageStack owner;
    final Card[] pages;
    ArrangeStackRunnable(PageStack owner,Card[] pageCards){
        this.owner=owner;
        this.pages=pageCards;
    }

    @Override
    public void run() {
        PageStack.runAnimateStackPages(owner, pages);
    }
}
