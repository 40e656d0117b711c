package unnamed;

/**
 * The board: the stock (area 1, SwitchPanel), the foundations (2, MeldArea), the tableau
 * (3, TableauLayout) and the waste (4, PageStack), laid out on a 1080 wide, y-down stage.
 */
public class Board {
    static final float CARD_WIDTH = 150.85715f;
    static final float CARD_HEIGHT = 223.26859f;
    /** Seven columns and eight equal gaps fill the 1080 wide stage. */
    static final float GAP = (1080f - 7 * CARD_WIDTH) / 8;
    /** Top row (stock, waste, foundations), below the 90 high status bar. */
    static final float TOP_Y = 130f;
    static final float TABLEAU_Y = TOP_Y + CARD_HEIGHT + 50f;

    final GameScreen screen;
    private final BaseArea[] areas = new BaseArea[5];

    public Board(GameScreen screen) {
        this.screen = screen;
        SwitchPanel stock = new SwitchPanel(this);
        MeldArea foundations = new MeldArea(this);
        TableauLayout tableau = new TableauLayout(this);
        PageStack waste = new PageStack(this);
        areas[stock.getAreaId()] = stock;
        areas[foundations.getAreaId()] = foundations;
        areas[tableau.getAreaId()] = tableau;
        areas[waste.getAreaId()] = waste;

        // Each area reads its own fields as its base point (see their getters): the stock and
        // the tableau take the base y from the size's height, the waste its base x from the width.
        stock.setPosition(columnX(0), TOP_Y);
        stock.setSize(CARD_WIDTH, TOP_Y);
        waste.setPosition(columnX(1), TOP_Y);
        waste.setSize(columnX(1), TOP_Y);
        foundations.setPosition(columnX(3), TOP_Y);
        foundations.setSize(CARD_WIDTH, CARD_HEIGHT);
        foundations.setGap(GAP, 0);
        tableau.setPosition(columnX(0), TABLEAU_Y);
        tableau.setSize(CARD_WIDTH, TABLEAU_Y);
        tableau.setGap(GAP, 0);
        // The stock shows its refresh panel while the waste holds cards.
        waste.setStateListener(stock);
    }

    static float columnX(int column) {
        return GAP + column * (CARD_WIDTH + GAP);
    }

    public BaseArea getArea(int id) {
        return areas[id];
    }

    public ActorGroup getStage() {
        return screen.getStage();
    }

    /** True when all four foundations hold their 13 cards. */
    public boolean isFinished() {
        MeldArea foundations = (MeldArea) areas[2];
        for (int i = 0; i < foundations.getMaxCount(); i++) {
            if (!foundations.isFull(i)) {
                return false;
            }
        }
        return true;
    }

    /** True while the record allows another pass through the stock (GameState.consumeCut). */
    public boolean canRedeal() {
        GameState record = screen.getState();
        return record != null && record.pileSize > 1;
    }

    public void clearAll() {
        for (BaseArea area : areas) {
            if (area != null) {
                area.clearAll();
            }
        }
    }
}
