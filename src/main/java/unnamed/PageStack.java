/*
 * Keeps a pile of cards whose first card list is the full stack, with a WastePile of visible cards
 * shown as a fanned row beside a base position. Each add or remove goes through BaseArea, then
 * updateState rebuilds pageStore and tells a StateListener when the pile switches between empty
 * and non-empty. Moving cards are disabled while they animate. The last visible card's place
 * action carries an ArrangeStackRunnable, which calls back into animateStackPages. Cards sliding
 * back to the base end with StackFinishRunnable, which calls updateState.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import java.util.ArrayList;

public class PageStack extends BaseArea {

    private Card[] pages=new Card[3];
    private StateListener stateListener;
    /**
     * Starts true, so the first listener callback only fires once the stack becomes empty; after
     * clearAll the next card fires it.
     */
    private boolean hasContent =true;
    /**
     * Rebuilt from card list 0 in updateState, so any change to that list must be followed by
     * updateState before pageStore is read.
     */
    WastePile pageStore=new WastePile(3);

    public PageStack(Board game) {
        super(game);

    }


    @Override
    public void addCard(int index, Card card) {
        super.addCard(index, card);
        updateState();
    }

    @Override
    public void removeCard(Card card) {
        super.removeCard(card);
        updateState();
    }

    @Override
    public void addCards(int index, ArrayList<Card> cardList) {
        super.addCards(index, cardList);
        updateState();
        // Runs after updateState so dealCards sees the refreshed pageStore; when it returns null,
        // the cards outside the visible row slide back to the base position.
        Card[] tmpCard=pageStore.dealCards(cardList);
        //如果空
        if (tmpCard==null) {
            // offset counts cards not in pageStore, taken from the list start: 7 cards with 3
            // visible gives offset 4, so cards 0 to 3 move, and card 3 carries StackFinishRunnable
            // to refresh state when it lands.
            int offset = getCardList(0).size()-pageStore.countCards();
            for (int i = 0; i < offset; i++) {
                Card card = getCardList(0).get(i);
                card.setTouchable(Touchable.disabled);
                if (i == offset - 1) {
                    card.addAction(getActorGroup().moveTo(card, getCardWidth(), getPosY(), new StackFinishRunnable(this)));
                } else {
                    card.addAction(getActorGroup().moveTo(card, getCardWidth(), getPosY(), null));
                }

            }
        }
        Card[] pageCards=pageStore.getVisibleCards();
        // Each visible card is disabled before sliding to slot i; only the last card's action
        // carries the arrange task that later restores touch.
        for (int i=0;i<pageStore.countCards();i++){
            setTouchable(pageCards[i]);
            Card card=pageCards[i];
            if (i==pageStore.countCards()-1){
               //返回为空说明不用arrange
                Action cardAction=getActorGroup().createPlaceAction(card, getCardX(i), getCardY(i), createArrangeTask(tmpCard));
                // A null action means nothing needs placing, so the arrange step runs at once
                // instead of from an action callback.
                if (cardAction==null){
                    animateStackPages(tmpCard);
                }else{
                    card.addAction(cardAction);
                }
            }else{
                card.addAction(getActorGroup().createPlaceAction(card, getCardX(i), getCardY(i), null));
            }
        }
    }

    @Override
    public void removeCards(int index, ArrayList<Card> cardList) {
        // The slot and top-card checks are read before super.removeCards, while the removed cards
        // are still in the list; cardList must not be empty.
        int size=cardList.size();
        int startIndex=cardList.get(0).getSlot();
        boolean hasRemained=getTopCard(0)!=cardList.get(size-1);
        super.removeCards(index, cardList);
        // When cards remain above the removed run, slots are renumbered from startIndex so each
        // equals its list position; removing slots 2 and 3 of 6 turns old slots 4 and 5 into 2 and
        // 3.
        if (hasRemained){
            size=getCardList(0).size();
            for (int i=startIndex;i<size;i++){
                getCardList(0).get(i).setSlot(i);
            }
        }

        updateState();
        // An empty list clears the area and pageStore. Otherwise the visible row is re-placed only
        // when updateVisible reports a change, and if it does not, touch is just reset.
        if (getCardList(0).isEmpty()){
            clearAll();
        }else if (pageStore.updateVisible(cardList)){
            Card[] pageCards=pageStore.getVisibleCards();
            for (int i=0;i<pageStore.countCards();i++){
                Card card=pageCards[i];
                if (i==pageStore.countCards()-1){
                    Action cardAction=getActorGroup().createPlaceAction(card, getCardX(i), getCardY(i), createArrangeTask(null));
                    if (cardAction==null){
                        animateStackPages(null);
                    }else{
                        card.addAction(cardAction);
                    }
                }else{
                    card.addAction(getActorGroup().createPlaceAction(card, getCardX(i), getCardY(i), null));
                }
            }
        }else{
            resetTouch(null);
        }
    }



    @Override
    public ArrayList<Card> getCardsFrom(int index, int startIndex) {
        return super.getCardsFrom(index, startIndex);
    }



    private Runnable createArrangeTask(final Card[] cardPages){
        return new ArrangeStackRunnable(this,cardPages);
    }

    //供ArrangeStackRunnable调用
    static void runAnimateStackPages(PageStack stack, Card[] tmpCard){
        stack.animateStackPages(tmpCard);
    }


    /**
     * Restores touch on the visible row, then disables tmpCard's cards and refreshes state when
     * tmpCard is not null. Cards from index 1 on slide to the base position, stopping at the first
     * null entry, and index 0 is not moved here.
     */
    private void animateStackPages(Card[] tmpCard){

        resetTouch(tmpCard);
        if (tmpCard!=null){
            updateState();
        }

        if (!CardUtils.isEmpty(tmpCard)) {

            for (int i = 0; i < tmpCard.length; i++) {
                Card card=tmpCard[i];
                if (card!=null){
                    if (i >= 1) {
                        card.addAction(getActorGroup().moveTo(card, getCardWidth(), getPosY(),null));
                    }
                }else {
                    return;
                }
            }
        }
    }

    //全部恢复默认
    private void resetTouch(Card[] tmpCard){
        updateTouchable();
        disableTouch(tmpCard);
    }

    //只有最上面的牌可以点击
    private void updateTouchable(){
        Card[] tmpCard=pageStore.getVisibleCards();
        int end;
        // Walks down from lastFilledIndex, enabling only that top filled card and disabling every
        // card below it.
        for (int i = end = pageStore.lastFilledIndex(); i >= 0; i--) {
            if (i==end){
                tmpCard[i].setTouchable(Touchable.enabled);
            } else {
                tmpCard[i].setTouchable(Touchable.disabled);
            }
        }
    }

    //摆放中的牌不能点击, 摆好后由resetTouch恢复
    private void setTouchable(Card card){
        card.setTouchable(Touchable.disabled);
    }

    //卡牌被占住不能交互
    private void  disableTouch(Card[] tmpCard){
        if (tmpCard!=null) {
            for (int i = 0; i < tmpCard.length; i++) {
                if (tmpCard[i]!=null) {
                    tmpCard[i].setTouchable(Touchable.disabled);
                }
            }
        }
    }






    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void updateState(){
        boolean state=false;
        //pages只保存手牌的前三张
        pageStore.restoreCards(getCardList(0));
        // restoreCards runs even with no listener, but hasContent only changes here while a
        // listener is set.
        if (stateListener!=null){
            //检查堆牌是否还有牌
            state=getCardList(0).size()>0;
            if (state!=hasContent) {
                hasContent=state;

                stateListener.onStateChanged(hasContent);
            }
        }

    }

    public float getMaxOffset(){
        int tmpOffset=pageStore.countCards();
        // Below 3 cards this is the slot just past the last visible card; at 3 or more it is the
        // last card's slot. For example, 1 card gives getCardX(1) and 3 cards give getCardX(2).
        return getCardX(tmpOffset>=3?tmpOffset-1:tmpOffset);
    }






    public Card[] getPages() {
        return pageStore.getVisibleCards();
    }



    @Override
    public float getCardX(int index) {
        // Slot 0 sits at getCardWidth() and each further slot adds 64.868576, so slot 2 is at
        // getCardWidth()+129.737152.
        return getCardWidth()+index*64.868576F;
    }

    @Override
    public float getCardY(int index) {
        return getPosY();
    }

    @Override
    public int getAreaId() {
        return 4;
    }

    @Override
    public int getMaxCount() {
        return 1;
    }

    @Override
    public float getOffsetX(int index) {
        return getCardWidth();
    }

    @Override
    public float getNextY(int index) {
        return getPosY();
    }

    @Override
    public float getBaseX(int index) {
        return getCardWidth();
    }

    @Override
    public float getBaseY(int index) {
        return getPosY();
    }

    @Override
    public void clearAll() {
        super.clearAll();
        // pageStore is reset along with the base list so the visible row keeps no cards that were
        // just cleared.
        pageStore.reset();
        // The stack is empty now, so the next card dealt onto it tells the listener.
        hasContent=false;
    }

    @Override
    public void printArea() {
        super.printArea();
        com.badlogic.gdx.utils.StringBuilder str=new com.badlogic.gdx.utils.StringBuilder();
        for (int i=0;i<pages.length;i++){
            if (pages[i]!=null){
                str.append(pages[i].describe()).append("--");
            }else{
                str.append("空").append("--");
            }
        }

    }




    //The notification to observer who observe the stack pile of available or not.
    public interface StateListener{
        void onStateChanged(boolean hasCards);
    }


}
