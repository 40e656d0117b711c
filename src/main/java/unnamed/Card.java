/*
 * Models a playing card as a scene2d actor that holds face and back images, game flags and a board
 * position. faceUp decides which region getRegion reports and whether the card takes touch. The
 * revealed flag also changes touch and movability, but only for cards in group 3. updateNudge
 * stores a preset that the next nudge call uses once and then clears. Position and CardFlags are
 * mutable holders, and Card reads and writes them in place.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class Card extends RegionActor {
    /**
     * Kept apart from the region held by RegionActor, so getRegion can return it without a call to
     * setRegion.
     */
    private TextureRegion faceRegion;
    /**
     * Only the two-region constructor sets this.
     */
    TextureRegion        backRegion;
    CardFlags            flags;
    Position             position;
    /**
     * Written only by saveIndex, which stores the group number rather than the column or slot.
     */
    int                  index;
    boolean              faceUp     = true;
    /**
     * -1 means nudge works out its distance from the flags; 1 and 0 are presets set by updateNudge
     * and used for one nudge call only.
     */
    int                  nudgeDirection = -1;
    /**
     * Only stored and returned here; nothing in this class runs it.
     */
    Runnable             callback;

    /**
     * Unlike the other constructors, this passes no region to RegionActor. getRegion still returns
     * faceRegion while the card is face up and not revealed.
     */
    public Card(int rank, TextureRegion region) {
        this.faceRegion = region;
        // Gives each card its own CardFlags and Position, and uses the rank for both score and
        // rank.
        initFlags(rank);
    }

    public Card(TextureRegion region) {
        super(region);
        this.faceRegion = region;
        // A rank of -1 marks a card built without one.
        initFlags(-1);
    }

    public Card(TextureRegion front, TextureRegion back) {
        super(front);
        this.faceRegion = front;
        this.backRegion = back;
        initFlags(-1);
    }

    /**
     * Face-down cards show the back region and ignore touch. setRevealed can still change
     * touchability afterwards for group 3.
     */
    public void setFaceUp(boolean up) {
        faceUp = up;
        if (up) {
            // Sets the region held by RegionActor; getActorRegion returns it, and getRegion
            // returns it only while the card is revealed.
            super.setRegion(faceRegion);
            setTouchable(Touchable.enabled);
        } else {
            super.setRegion(backRegion);
            setTouchable(Touchable.disabled);
        }
    }

    public void setFaceRegion(TextureRegion region) {
        // The region held by RegionActor stays the same, so getActorRegion still returns the old
        // image.
        this.faceRegion = region;
    }

    public TextureRegion getFaceRegion() {
        return faceRegion;
    }

    public TextureRegion getActorRegion() {
        return super.getRegion();
    }

    private void initFlags(int rank) {
        // New flags start false with suit '\0', so isWild is true until setSuit is called.
        flags = new CardFlags();
        position = new Position();
        flags.score = rank;
        flags.rank = rank;
    }

    /**
     * Changes the Position object in place, so any other holder of the same object sees the new
     * values.
     */
    public void setPosition(int group, int column, int slot) {
        position.group = group;
        position.column = column;
        position.slot = slot;
    }

    public void setPosition(Position position) {
        // Keeps the reference without copying it; pass Position.copy() to avoid sharing it.
        this.position = position;
    }

    public void setLocked(boolean locked) {
        flags.locked = locked;
    }

    public boolean isLocked() {
        return flags.locked;
    }

    public void setSelectable(boolean selectable) {
        flags.selectable = selectable;
    }

    public boolean isSelectable() {
        return flags.selectable;
    }

    /**
     * Touchability follows revealed only in group 3. In other groups only the flag changes.
     */
    public void setRevealed(boolean revealed) {
        flags.revealed = revealed;
        // getGroup reads position, so the position must be set before this call for the group 3
        // touch rule to apply.
        if(getGroup() == 3){
            if(revealed){
                setTouchable(Touchable.enabled);
            }else{
                setTouchable(Touchable.disabled);
            }
        }
    }

    public void updateNudge() {
        // Reads revealed only now; later flag changes don't alter the preset before nudge uses it.
        if (flags.revealed) {
            nudgeDirection = 1;
        } else {
            nudgeDirection = 0;
        }
    }

    public void setScore(int score) {
        flags.score = score;
    }

    public void setSuit(char suit) {
        flags.suit = suit;
    }

    public void setCount(int count) {
        flags.count = count;
    }

    public int getCount() {
        return flags.count;
    }

    public boolean isMovable() {
        // In group 3 movability follows the revealed flag. Every other group is always movable.
        if (getGroup() == 3) {
            return isOpen();
        }
        return true;
    }

    @Override
    public TextureRegion getRegion() {
        // Face down wins over revealed. A revealed card returns the inherited actor region, and any
        // other card returns faceRegion, so setFaceRegion takes effect here without setRegion.
        if(!faceUp){
        return backRegion;}
        if (flags.revealed) {
            return super.getRegion();
        }
        return faceRegion;
    }

    public char getSuit() {
        return flags.suit;
    }

    public int getScore() {
        return flags.score;
    }

    public int getRank() {
        return flags.rank;
    }

    /** True for a pile's base card (no suit), which takes an Ace or a King. */
    public boolean isWild() {
        return flags.suit == '\0';
    }

    public boolean isFaceUp() {
        return faceUp;
    }

    public float nudgeDistance() {
        // locked is checked first, so a locked card that is revealed still gets 0.
        if (flags.locked) {
            return 0f;
        } else if (flags.revealed) {
            return 73.678635f;
        }
        return 31.257603f;
    }

    /**
     * The result is always negative. A direction of 1 or 0 forces the fixed value chosen by
     * updateNudge, even for a locked card. Resetting to -1 makes that preset apply to one call
     * only. With -1, an unlocked, not revealed card gives -31.257603.
     */
    public float nudge() {
        float distance;
        if(nudgeDirection == -1){
            // With no preset, a revealed, unlocked card gives 73.678635 * -1 = -73.678635.
            distance = nudgeDistance() * -1.0f ;
        } else if(nudgeDirection == 1){
            distance = -73.678635f;
        } else {
            distance = -31.257603f;
        }
        // Clears the preset so the next call works from the flags again.
        nudgeDirection = -1;
        return distance;
    }

    public static Position createPosition(int group, int column, int slot) {
        return new Position(group, column, slot);
    }

    public int getGroup() {
        return position.group;
    }

    public int getColumn() {
        return position.column;
    }

    public int getSlot() {
        return position.slot;
    }

    public void decrementSlot() {
        // No lower bound, so a slot of 0 becomes -1.
        position.slot--;
    }

    public void setSlot(int slot) {
        position.slot = slot;
    }

    public Position getPosition() {
        return position;
    }

    public Card overlapCard(Actor other) {
        // Width and height of the intersection of the two bounding boxes; e.g. x spans 0..100 and
        // 95..195 give overlapX = 100 - 95 = 5.
        float overlapX = Math.min(this.getRight(), other.getRight()) - Math.max(this.getX(), other.getX()),
                overlapY = Math.min(this.getTop(), other.getTop()) - Math.max(this.getY(), other.getY());
        // Both overlaps must be strictly greater than 10, so boxes that only touch (overlap 0) or
        // overlap by 5 on one axis give null; a match returns this card, not other.
        return ((overlapX > 10) && (overlapY > 10)) ? this : null;
    }

    public boolean isFree() {
        // True only when the card is neither locked nor revealed.
        return !flags.locked && !flags.revealed;
    }

    public boolean isOpen() {
        return flags.revealed;
    }

    @Override
    public void addAction(Action action) {
        // A null action is ignored and the running actions go on; a non-null one first clears all
        // current actions, so only the new one runs.
        if (action != null) {
            this.clearActions();
            super.addAction(action);
        }
    }

    public void setCallback(Runnable callback) {
        this.callback = callback;
    }

    public Runnable getCallback() {
        return callback;
    }

    public boolean isRevealed() {
        return flags.revealed;
    }

    public void saveIndex() {
        this.index = getGroup();
    }

    public int getIndex() {
        return index;
    }

    @Override
    public String toString() {
        // Format is card[rank]-, then the suit label and count, then group-column-slot joined by
        // dashes.
        return "card[" + flags.rank + "]-" + describeShort() + "-" + position.group + "-" + position.column + "-" + position.slot;
    }

    public String describe(){
        // The hasReveal field prints isMovable, which in group 3 is the revealed flag and true
        // everywhere else.
        return suitName() + getCount()+"["+getX()+","+getY()+"]"+ "-reveal:" +flags.revealed+"state:"+this.getTouchable().name()+" hasReveal:"+isMovable();
    }
    public String describeShort(){
        return suitName() + getCount();
    }

    private String suitName() {
        // Suits 'a' to 'd' each get their own label; any other char, including '\0', gets the last
        // label.
        return flags.suit == 'a' ? "梅" : flags.suit == 'b' ? "方" : flags.suit == 'c' ? "黑" : flags.suit == 'd' ? "红" : "基地";
    }

    /**
     * A mutable group, column and slot triple; Card shares it by reference.
     */
    public static final class Position {
        public int group;
        public int column;
        public int slot;

        public Position() {
        }

        public Position(int group, int column, int slot) {
            this.group = group;
            this.column = column;
            this.slot = slot;
        }

        public Position copy() {
            return new Position(this.group, this.column, this.slot);
        }

        @Override
        public String toString() {
            return this.group + "," + this.column + "," + this.slot;
        }
    }

    /**
     * Plain flag holder; score and rank start equal, but setScore can change score on its own.
     * count starts at 0.
     */
    public static final class CardFlags {
        public boolean selectable;
        public boolean locked;
        public boolean revealed;
        public char    suit;
        public int     score;
        public int     rank;
        public int     count = 0;
    }

}
