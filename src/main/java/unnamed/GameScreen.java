package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The game's controller, built by CardPanel: it owns the board, the card layer and the game's
 * helpers, deals the record it is handed, and carries out the player's moves, the undo steps, the
 * wand and the win.
 */
public class GameScreen implements InputManager, SettingsListener {

    private final GameApp app;
    private final CardPanel panel;
    private final ActorGroup stage;
    /** Above the cards: the hint frame, the wand and the fireworks. */
    private final Group effects;
    private final Board game;
    private final TickTimer timer;
    private final OptionsPanel options;
    private final StepQueue steps;
    private final SelectionHighlight selectionHighlight;
    private final DealScreen dealScreen;
    private final CardDragController wand;
    /** The stock's tap handler. */
    private final ActionGroupController clickHandler;

    /** The 52 cards, by id: (rank - 1) * 4 + suit, suits 'a' to 'd'. */
    private final Card[] cards = new Card[52];
    private final Card[] tableauBases = new Card[7];
    private final Card[] foundationBases = new Card[4];

    private GameState record;
    /** True from deactivate until the deal is laid out. */
    private boolean dealing;

    /** The cards lifted by a drag, with the places they were lifted from. */
    private final ArrayList<Card> dragged = new ArrayList<Card>();
    private final ArrayList<float[]> dragStarts = new ArrayList<float[]>();

    public GameScreen(GameApp app, CardPanel panel) {
        this.app = app;
        this.panel = panel;
        stage = new ActorGroup();
        effects = new Group();
        panel.addActor(stage);
        panel.addActor(effects);
        game = new Board(this);
        createCards();

        timer = new TickTimer(this);
        options = new OptionsPanel(this);
        steps = new StepQueue(this);
        selectionHighlight = new SelectionHighlight(this);
        dealScreen = new DealScreen(this);
        wand = new CardDragController(this);
        clickHandler = new ActionGroupController(this);
        stage.addListener(new SolitaireTouchListener(this));

        ThemeManager theme = app.getThemeManager();
        theme.addListener("key_setting_cardback", this);
        theme.addListener("key_setting_cardface", this);
    }

    private void createCards() {
        ThemeManager theme = app.getThemeManager();
        for (int i = 0; i < tableauBases.length; i++) {
            tableauBases[i] = createBase(theme.getStackBg());
        }
        for (int i = 0; i < foundationBases.length; i++) {
            foundationBases[i] = createBase(theme.getFoundationBg());
        }
        SwitchPanel stock = (SwitchPanel) game.getArea(1);
        Card refresh = createBase(theme.getRefresh());
        Card noRefresh = createBase(theme.getNoRefresh());
        for (Card base : new Card[]{refresh, noRefresh}) {
            // Kind 1, so a tap on the empty stock turns the waste over.
            base.setPosition(1, 0, 0);
            base.setTouchable(Touchable.enabled);
            base.setPosition(stock.getOffsetX(0), stock.getNextY(0));
        }
        stock.setPanels(refresh, noRefresh);

        for (int id = 0; id < cards.length; id++) {
            Card card = new Card(id / 4 + 1, theme.getCardFace(id));
            card.setSuit((char) ('a' + id % 4));
            card.setCount(id / 4 + 1);
            card.backRegion = theme.getCardBack();
            card.setSize(Board.CARD_WIDTH, Board.CARD_HEIGHT);
            card.setFaceUp(false);
            cards[id] = card;
            stage.addActor(card);
        }
    }

    /** A pile's base: drawn below the cards, locked so the first card covers it exactly. */
    private Card createBase(com.badlogic.gdx.graphics.g2d.TextureRegion region) {
        Card base = new Card(region);
        base.setSize(Board.CARD_WIDTH, Board.CARD_HEIGHT);
        base.setLocked(true);
        base.setTouchable(Touchable.disabled);
        stage.addActor(base);
        return base;
    }

    // ------------------------------------------------------------------ frame

    public void act(float delta) {
        if (record != null && !dealScreen.isFinished()) {
            timer.advance(delta);
            selectionHighlight.tick(delta);
        }
    }

    /** Stops the hint and the wand. */
    public void reset() {
        selectionHighlight.clearSelection();
        wand.reset();
    }

    /**
     * The board changed: the hint searches again; a won game is reported to the host (1, or 2 for
     * a challenge), which asks for its fireworks; a collectable game collects itself.
     */
    public void refresh() {
        selectionHighlight.clearSelection();
        if (record == null) {
            return;
        }
        if (game.isFinished()) {
            if (!record.isFinished) {
                options.markFinished();
                options.copyStats();
                if (app.getPlatform() != null) {
                    app.getPlatform().onActionRequested(record.isChallengeMode() ? 2 : 1);
                }
            }
        } else if (canCollect()) {
            dealScreen.dealActors();
        } else if (app.getSettings().getDeadendHint() && selectionHighlight.isPending()
                && app.getPlatform() != null) {
            // No move is left: the host offers its dead-end prompt.
            app.getPlatform().onRequestAd(true);
        }
    }

    /** The stock is empty and every tableau card is face up: the rest can go home by itself. */
    private boolean canCollect() {
        if (!game.getArea(1).getCardList(0).isEmpty() || dragged.size() > 0) {
            return false;
        }
        BaseArea tableau = game.getArea(3);
        for (int i = 0; i < tableau.getMaxCount(); i++) {
            for (Card card : tableau.getCardList(i)) {
                if (!card.isWild() && !card.isRevealed()) {
                    return false;
                }
            }
        }
        return true;
    }

    // ------------------------------------------------------------------ parts

    public GameApp getApp() {
        return app;
    }

    public Board getGame() {
        return game;
    }

    public ActorGroup getStage() {
        return stage;
    }

    public TickTimer getTimer() {
        return timer;
    }

    public OptionsPanel getOptions() {
        return options;
    }

    public StepQueue getStepQueue() {
        return steps;
    }

    public InputManager getInputManager() {
        return this;
    }

    public SelectionHighlight getSelectionHighlight() {
        return selectionHighlight;
    }

    public DealScreen getDealScreen() {
        return dealScreen;
    }

    public ActionGroupController getClickHandler() {
        return clickHandler;
    }

    public GameState getState() {
        return record;
    }

    public Card[] getCards() {
        return cards;
    }

    /** The card and the cards above it on a tableau column; any other card alone. */
    public ArrayList<Card> getCardsOf(Actor actor) {
        Card card = (Card) actor;
        ArrayList<Card> list = null;
        if (card.getGroup() == 3) {
            list = game.getArea(3).getCardsFrom(card.getColumn(), card.getSlot());
        }
        if (list == null) {
            list = new ArrayList<Card>();
            list.add(card);
        }
        return list;
    }

    public void addActor(Actor actor) {
        effects.addActor(actor);
    }

    public void removeActor(Actor actor) {
        effects.removeActor(actor);
    }

    public void bringToFront(Actor actor) {
        actor.toFront();
    }

    // ------------------------------------------------------------------ state

    /** Busy while the won game collects its cards or the wand is flying. */
    public boolean isBusy() {
        return record == null || dealScreen.isFinished() || wand.isSelecting();
    }

    public boolean isAnimating() {
        for (Card card : cards) {
            if (card.hasActions()) {
                return true;
            }
        }
        return false;
    }

    public boolean isLocked() {
        return record == null || options.isLocked() || wand.isSelecting();
    }

    /** Paused while the won game collects its cards and plays its fireworks. */
    public boolean isPaused() {
        return dealScreen.isFinished();
    }

    public void stopAnimations() {
        selectionHighlight.stopAnimation();
    }

    @Override
    public void unlockInput() {
        selectionHighlight.resetTimer();
    }

    /** True once the deal is laid out (DealScreen gives input back then). */
    public boolean isFinished() {
        return !dealing;
    }

    public void deactivate() {
        dealing = true;
    }

    // ------------------------------------------------------------------ deal

    /** Deals the record: its saved order on a restart (mode 3), else a shuffle seeded by its game id. */
    public void handleState(GameState state) {
        record = state;
        options.setModel(state);
        dealScreen.reset();
        reset();
        clickHandler.reset();
        steps.clearSteps();
        dragged.clear();
        timer.reset();
        timer.setPrimaryListener(options);
        ((SwitchPanel) game.getArea(1)).setDrawCount(state.isThreeMode() ? 3 : 1);
        app.getMainScreen().getStage().setMenuVisible(state.isVegas());

        int[] ids = state.getMode() == 3 && state.cardIds != null ? state.cardIds : shuffle(state.gameId);
        options.setCardIds(ids);
        deal(ids);
        dealing = false;
        app.getSoundManager().playDeal();
        dealScreen.update();
    }

    private int[] shuffle(int seed) {
        Random random = seed > 0 ? new Random(seed) : new Random();
        int[] ids = new int[cards.length];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = i;
        }
        for (int i = ids.length - 1; i > 0; i--) {
            int j = random.nextInt(i + 1);
            int id = ids[i];
            ids[i] = ids[j];
            ids[j] = id;
        }
        return ids;
    }

    /** 28 cards to the seven columns (the last of each face up), the other 24 to the stock. */
    private void deal(int[] ids) {
        game.clearAll();
        BaseArea tableau = game.getArea(3);
        BaseArea foundations = game.getArea(2);
        for (int i = 0; i < tableauBases.length; i++) {
            tableau.addCard(i, tableauBases[i]);
            tableauBases[i].setPosition(tableau.getOffsetX(i), tableau.getBaseY(i));
        }
        for (int i = 0; i < foundationBases.length; i++) {
            foundations.addCard(i, foundationBases[i]);
            foundationBases[i].setPosition(foundations.getOffsetX(i), foundations.getNextY(i));
        }
        int k = 0;
        for (int column = 0; column < 7; column++) {
            for (int row = 0; row <= column; row++) {
                Card card = cards[ids[k++]];
                card.clearActions();
                float y = tableau.getNextY(column);
                tableau.addCard(column, card);
                card.setFaceUp(row == column);
                card.setRevealed(row == column);
                card.setPosition(tableau.getOffsetX(column), y);
                card.toFront();
            }
        }
        BaseArea stock = game.getArea(1);
        while (k < ids.length) {
            Card card = cards[ids[k++]];
            card.clearActions();
            card.setFaceUp(false);
            stock.addCard(0, card);
            card.setPosition(stock.getOffsetX(0), stock.getNextY(0));
            card.toFront();
        }
    }

    // ------------------------------------------------------------------ input

    /** A tap on a face-up card: it goes to a foundation that takes it, if it is free to move. */
    public void moveToFoundation(Card card) {
        MeldArea foundations = (MeldArea) game.getArea(2);
        Card target = null;
        if ((card.getGroup() == 3 || card.getGroup() == 4)
                && game.getArea(card.getGroup()).getTopCard(card.getColumn()) == card) {
            target = foundations.findMatch(card);
        }
        if (target == null) {
            app.getSoundManager().playWrong();
            return;
        }
        ArrayList<Card> list = new ArrayList<Card>();
        list.add(card);
        MoveRecord step = StepQueue.createStep(list, card.getPosition());
        step.setPosition(card.getX(), card.getY());
        pushStep(list, target.getPosition(), step, false);
    }

    /** A drag starts: a face-up tableau run, the waste's top card or a foundation's top card lifts. */
    public void addCards(Card card, List<Card> list) {
        dragged.clear();
        dragStarts.clear();
        int group = card.getGroup();
        boolean free = group == 3 ? card.isRevealed()
                : (group == 2 || group == 4) && game.getArea(group).getTopCard(card.getColumn()) == card && !card.isWild();
        if (!free || isAnimating()) {
            return;
        }
        for (Card c : list) {
            dragged.add(c);
            dragStarts.add(new float[]{c.getX(), c.getY()});
            c.toFront();
        }
    }

    public void dragCards(float dx, float dy) {
        for (Card card : dragged) {
            card.moveBy(dx, dy);
        }
    }

    /** The drag ends: the run joins the pile it was dropped on if the rules allow, else it goes back. */
    public void handleSelected(Card card) {
        if (dragged.isEmpty() || dragged.get(0) != card) {
            return;
        }
        ArrayList<Card> run = new ArrayList<Card>(dragged);
        float[] start = dragStarts.get(0);
        dragged.clear();
        Card.Position from = card.getPosition();
        Card target = null;
        if (run.size() == 1) {
            target = ((MeldArea) game.getArea(2)).findMeldWith(card, from);
        }
        if (target == null) {
            target = ((TableauLayout) game.getArea(3)).findMatch(card, from);
        }
        if (target == null) {
            for (int i = 0; i < run.size(); i++) {
                float[] place = dragStarts.get(i);
                run.get(i).addAction(stage.moveTo(run.get(i), place[0], place[1], null));
            }
            app.getSoundManager().playWrong();
            return;
        }
        MoveRecord step = StepQueue.createStep(run, from);
        step.setPosition(start[0], start[1]);
        pushStep(run, target.getPosition(), step, false);
    }

    // ------------------------------------------------------------------ moves

    /**
     * A move of the player: the cards join the target's pile, the step is kept for undo (with the
     * card the move turns face up), and the score, the move count and the sound follow.
     */
    public void pushStep(ArrayList<Card> list, Card.Position target, MoveRecord step, boolean reversed) {
        Card first = list.get(0);
        int source = first.getGroup();
        if (source == 3 && first.getSlot() > 0
                && game.getArea(3).getCardList(first.getColumn()).size() == first.getSlot() + list.size()) {
            Card below = game.getArea(3).getCard(first.getColumn(), first.getSlot() - 1);
            if (!below.isWild() && !below.isRevealed()) {
                step.setCard(below);
                timer.computeBonus();
            }
        }
        moveCards(list, target, step.from, reversed);
        steps.pushStep(step);
        timer.computeResult(source, target.group);
        timer.tick();
        if (target.group == 2) {
            app.getSoundManager().playCollect();
        } else {
            app.getSoundManager().playMove();
        }
        refresh();
    }

    /** Moves the cards from their pile onto the target's pile and lays them out there. */
    public void moveCards(List<Card> list, Card.Position target, Card.Position from, boolean reversed) {
        ArrayList<Card> moving = new ArrayList<Card>(list);
        Card first = moving.get(0);
        BaseArea to = game.getArea(target.group);
        float y = to.getNextY(target.column);
        game.getArea(first.getGroup()).removeCards(first.getColumn(), moving);
        for (Card card : moving) {
            // Face down in the stock, face up (revealed) everywhere else.
            card.setFaceUp(target.group != 1);
            if (target.group != 1) {
                card.setRevealed(true);
            }
        }
        highlightCards(reversed ? reverse(moving) : moving);
        if (target.group == 4) {
            to.addCards(target.column, moving);
            return;
        }
        to.addCards(target.column, moving, reversed);
        float x = to.getOffsetX(target.column);
        for (Card card : moving) {
            card.addAction(stage.moveTo(card, x, y, null));
            // A tableau run fans down; the other piles stack in place.
            if (target.group == 3) {
                y += card.nudgeDistance();
            }
        }
    }

    private static ArrayList<Card> reverse(ArrayList<Card> list) {
        ArrayList<Card> reversed = new ArrayList<Card>(list);
        java.util.Collections.reverse(reversed);
        return reversed;
    }

    /** One card to another area's list, for the win's collect; DealScreen moves the actor. */
    public void moveCard(Card card, int area, int list) {
        ArrayList<Card> one = new ArrayList<Card>();
        one.add(card);
        game.getArea(card.getGroup()).removeCards(card.getColumn(), one);
        game.getArea(area).addCards(list, one);
    }

    /** The cards draw above the rest, in their order. */
    public void highlightCards(List<Card> list) {
        for (Card card : list) {
            card.toFront();
        }
    }

    /** An undo step has landed. */
    public void onStepFinished() {
        options.addUndo();
        refresh();
    }

    // ------------------------------------------------------------------ host

    /** The won game's fireworks, unless they are already playing. */
    public void playWinAnimation() {
        dealScreen.checkCompletion();
    }

    /** Shows a hint on request. */
    public void showMenu() {
        if (selectionHighlight.isAvailable()) {
            options.addHint();
        }
    }

    /** Back: a running hint or wand is stopped; false when there was none (the host may exit). */
    public boolean handleBack() {
        if (wand.isSelecting()) {
            wand.reset();
            return true;
        }
        return false;
    }

    /** The host's undo: the last step is taken back, unless the round's rule forbids it. */
    public void onBackPressed() {
        if (!isBusy() && !isAnimating() && record.canBack) {
            steps.runNextStep();
        }
    }

    /** The host's redo: the last step undo took back is made again. */
    public void redo() {
        if (!isBusy() && !isAnimating()) {
            steps.runRedoStep();
        }
    }

    /** Ends the fireworks early; the win is reported at once. */
    public void closeDialog() {
        if (dealScreen.dialog != null && dealScreen.dialog.isVisible()) {
            dealScreen.dialog.clearActions();
            dealScreen.hide();
        }
    }

    /** The wand: from the host's point (screen pixels), it flies to a card that fits a foundation. */
    public void handleTouchDown(int x, int y, int width, int height) {
        wand.handleTouch(x, y, width, height);
    }

    /** The wand cursor flies from one screen point to another, then the callback runs. */
    public void handleTouchUp(int startX, int startY, int endX, int endY, CardDragController.MoveCallback callback) {
        wand.animateMove(startX, startY, endX, endY, callback);
    }

    /** The theme's card back or faces changed: every card shows the new ones. */
    @Override
    public void onSettingsChange(String key, Object value) {
        ThemeManager theme = app.getThemeManager();
        for (int id = 0; id < cards.length; id++) {
            Card card = cards[id];
            card.backRegion = theme.getCardBack();
            card.setFaceRegion(theme.getCardFace(id));
            card.setRegion(card.isFaceUp() ? card.getFaceRegion() : card.backRegion);
        }
    }
}
