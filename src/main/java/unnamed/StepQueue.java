package unnamed;

import java.util.ArrayList;
import java.util.Stack;

public class StepQueue extends BaseInputListener {

    private Stack<MoveRecord> steps;
    /** The steps undo took back, each as the cards with the place the move had put them. */
    private final Stack<MoveRecord> undone = new Stack<MoveRecord>();
    private boolean redoing;

    public StepQueue(GameScreen gameScreen) {
        super(gameScreen);
        steps = new Stack<MoveRecord>();
    }

    public static MoveRecord createStep(ArrayList<Card> cards,
                                        Card.Position from) {
        return new MoveRecord(cards, from);
    }

    public MoveRecord popStep() {
        // Returns null when empty, which makes runNextStep a no-op.
        return steps.isEmpty() ? null : steps.pop();
    }

    public void pushStep(MoveRecord move) {
        steps.push(move);
        // A new move leaves nothing to redo.
        if (!redoing) {
            undone.clear();
        }
    }

    public void runNextStep() {
        MoveRecord move = popStep();
        if (move != null) {
            var cards = move.cards;
            var pos = move.from;
            // The move must hold at least one card.
            var first = cards.get(0);
            var from = first.getPosition();
            undone.push(createStep(cards, from));
            screen.highlightCards(cards);
            float destX, destY;
            int count;
            // A move from pile 1 to pile 4 is applied at once without animation.
            if (!(from.group == 1 && pos.group == 4)) {
                if (!(from.group == 4 && pos.group == 1)) {
                    count = cards.size();
                    if (move.getCard() != null) {
                        move.getCard().addAction(
                                getActorGroup().flipTo(move.getCard(), false,
                                        new ResetTask(this)));
                    }
                    first = cards.get(0);
                    // offset from the first card to the recorded position
                    destX = move.posX - first.getX();
                    destY = move.posY - first.getY();
                    for (int i = 0; i < count; i++) {
                        var card = cards.get(i);
                        // Only the last card carries the finish task, so completion runs once per
                        // step.
                        if (i == count - 1) {
                            card.addAction(getActorGroup().moveBy(card, destX,
                                    destY, new MoveFinishTask(this, cards, pos, move)));
                        } else {
                            card.addAction(
                                    getActorGroup().moveBy(card, destX, destY,
                                            null));
                        }
                    }
                } else {
                    var size = cards.size();
                    destX = getArea(pos.group).getPosX();
                    destY = getArea(pos.group).getPosY();
                    for (int i = 0; i < size; i++) {
                        var card = cards.get(i);
                        // Only the last card carries the end task, so the cards go back to the stock
                        // once, in one batch.
                        card.addAction(getActorGroup().moveTo(card,
                                destX, destY, i == size - 1 ? new MoveEndTask(this, cards, pos, move) : null));
                    }
                }
            } else {
                screen.moveCards(cards, pos, move.from, false);
            }
        }
    }

    /** Makes the last step undo took back again, as the player's move; the other undone steps stay. */
    public void runRedoStep() {
        if (!undone.isEmpty()) {
            MoveRecord redo = undone.pop();
            var first = redo.cards.get(0);
            MoveRecord step = createStep(redo.cards, first.getPosition());
            step.setPosition(first.getX(), first.getY());
            redoing = true;
            // Turning the waste over (4 to 1) lays the cards down in reverse, as the stock's tap does.
            screen.pushStep(redo.cards, redo.from, step, first.getGroup() == 4 && redo.from.group == 1);
            redoing = false;
        }
    }

    public void clearSteps() {
        steps.clear();
        undone.clear();
    }

    @Override
    public String toString() {
        var builder = new StringBuilder();
        builder.append("-------------step-------------").append("\n");
        // Stack index 0 is the bottom, so the oldest step prints first.
        for (int i = 0; i < steps.size(); i++) {
            builder.append(i).append(":").append(steps.get(i).toString());
            builder.append("\n");
        }
        return builder.toString();
    }
}
