/*
 * Runs the end-of-game auto-collect and the celebration that follows. Once the game screen reports
 * it is finished, update turns input on, and checkCompletion or dealActors can take over.
 * dealActors moves every revealed card that fits into the meld area and animates each one. The
 * last card's SlideInTask then calls show, which plays a timed firework sequence on a lazily
 * created GiftEffectActor. hide closes that sequence and reports the tick timer's score, frames
 * and tick count to the platform.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;

import java.util.ArrayList;

public class DealScreen extends BaseInputListener {

    /**
     * Number of CheckDealTask runs in show. CountListener also compares against it, so both must
     * stay in step.
     */
    static int targetCount = 10;
    private boolean active;
    GiftEffectActor dialog;
    /**
     * Cards moved by the latest dealActors call, in the order they were placed; this order also
     * sets the animation order.
     */
    private ArrayList<Card> pendingActors;
    private boolean finished;
    /**
     * One flag per meld slot, used by dealActors to count each full slot once. Its four entries
     * limit how many slots it can handle.
     */
    private boolean[] placed;

    public DealScreen(GameScreen screen) {
        super(screen);
        active = false;
        dialog = null;

        pendingActors = new ArrayList<Card>();
        finished = false;
        placed = new boolean[4];
    }

    public void update() {
        // Runs every frame, so input is re-enabled and active is set again on each call while the
        // screen stays finished.
        if (screen.isFinished()) {
            activate();
        }
    }

    public void checkCompletion() {
        // Nothing happens after a deal has been marked finished or before update has activated the
        // screen.
        if (finished) {
            return;
        }

        if (!active) {
            return;
        }

        MeldArea meldArea = (MeldArea) getArea(2);
        // This local shadows the field, so the check below leaves the field unchanged.
        boolean finished = true;
        for (int i = 0; i < meldArea.getMaxCount(); i++) {
            if (!meldArea.isFull(i)) {
                finished = false;
            }
        }

        if (finished) {
            // Input is turned off before show starts, so the player cannot move cards during the
            // fireworks.
            screen.reset();
            deactivate();
            show();
        }
    }

    public void dealActors() {
        deactivate();
        screen.reset();

        MeldArea meldArea = (MeldArea) getArea(2);

        // Cards are taken from area 3 by top card per column, and from areas 1 and 4 by list 0
        // only.
        BaseArea[] areas = new BaseArea[3];
        areas[0] = getArea(3);
        areas[1] = getArea(1);
        areas[2] = getArea(4);

        pendingActors.clear();

        // Clearing the flags lets a new deal count slots that were already full from an earlier
        // deal.
        for (int i = 0; i < placed.length; i++) {
            placed[i] = false;
        }

        int count = 0;

        // Repeat until every meld slot has been filled
        while (count < meldArea.getMaxCount()) {
            for (int i = 0; i < meldArea.getMaxCount(); i++) {
                if (meldArea.isFull(i)) {
                    if(!placed[i]) {
                        placed[i] = true;
                        count++;
                    }
                } else {
                    // This loop covers only areas[0], which is area 3.
                    for (int area=0; area<1; area++) {
                        for (int j=0; j<areas[area].getMaxCount(); j++) {
                            Card card = areas[area].getTopCard(j);
                            if (card != null) {
                                if(card.isRevealed()) {
                                    if(tryPlace(meldArea, card, i)) {
                                        pendingActors.add(card);
                                    }
                                }
                            }
                        }
                    }

                    for (int area = 1; area < areas.length; area++) {
                        for (int j = 0; j < areas[area].getCardList(0).size(); j++) {
                            Card card = areas[area].getCard(0, j);
                            if (card != null) {
                                if(card.isRevealed()) {
                                    if(tryPlace(meldArea, card, i)) {
                                        pendingActors.add(card);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        int moved = pendingActors.size();
        // The finished flag is set only when at least two cards moved.
        if (moved > 1) {
            markFinished();
        }

        refreshAreas();

        for (int i = 0; i < moved; i++) {
            Card actor = pendingActors.get(i);
            float dx = meldArea.getOffsetX(actor.getColumn());
            float dy = meldArea.getBaseY(actor.getColumn());
            Runnable clearActor = new ClearActorTask(this, actor);
            // Only the last card's completion calls show, so the celebration waits for the whole
            // chain to land.
            Runnable done = i == moved - 1? new SlideInTask(this, actor, dx, dy) : new SlideTask(this, actor, dx, dy);
            // The index i is passed so dealTo can tell the cards apart by their order.
            actor.addAction(getActorGroup().dealTo(actor, dx, dy, i, clearActor, done));
        }
    }


    public void reset() {
        screen.deactivate();
        deactivate();
    }

    public boolean isFinished() {
        return finished;
    }

    private void markFinished() {
        finished = true;
    }

    final void hide() {
        // Clearing finished allows checkCompletion to run again for a later deal.
        finished = false;
        dialog.setVisible(false);
        if (getPlatform()!=null) {
            getPlatform().onDealFinished(getTickTimer().getScore(), getTickTimer().getFrames(), getTickTimer().getTickCount());
        }
    }

    public void show() {
        screen.reset();
        screen.refresh();
        // The dialog is built once, covers the whole screen and stays hidden until it is shown
        // below.
        if (dialog == null) {
            dialog = new GiftEffectActor();
            dialog.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
            dialog.setVisible(false);
            screen.addActor(dialog);
        }

        prepareAreas();

        getSoundManager().stopCollectAll();
        // Ten runs with a 0.5 s delay each make the sequence last about 5 s, and CountListener
        // hides it at count 10.
        RepeatAction repeat = Actions.repeat(targetCount, Actions.delay(0.5f, Actions.run(new CheckDealTask(this))));
        dialog.setListener(new CountListener(this));
        dialog.setVisible(true);
        dialog.addAction(repeat);
    }

    /**
     * Returns true only when the card can stack on that slot. The card is moved to the foundation
     * area, list index.
     */
    private boolean tryPlace(MeldArea meldArea, Card card, int index) {
        boolean added = false;
        // The card is only locked and moved when canStack accepts it. Otherwise it stays where it
        // is and false is returned.
        if (meldArea.canStack(card, index)) {
            card.setSelectable(false);
            screen.moveCard(card, meldArea.getAreaId(), index);
            added = true;
        }
        return added;
    }

    /**
     * The collected cards fly above the board, in the order they land, to the collect-all music.
     */
    private void refreshAreas() {
        for (Card card : pendingActors) {
            card.toFront();
        }
        getSoundManager().playCollectAll();
    }

    /**
     * The fireworks draw above the cards.
     */
    private void prepareAreas() {
        screen.bringToFront(dialog);
    }

    private void setInputEnabled(boolean enable) {
        getPlatform().setInputEnabled(enable);
    }

    private void activate() {
        setInputEnabled(true);
        active = true;
    }

    private void deactivate() {
        setInputEnabled(false);
        active = false;
    }
}
