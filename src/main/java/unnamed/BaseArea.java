/*
 * Keeps an area's cards in numbered lists that are created the first time an index is used, and
 * tells each card where it sits. Every add appends to the end of a list, so the last element is
 * the top card, and each added card gets this area's id, the list index and its new index via
 * setPosition. Removal, lookup and clearing work on the same map. Subclasses supply the area id,
 * the list count and the layout coordinates, and can replace the stacking and matching rules,
 * which refuse everything here.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 卡片的区域模型（抽象类）
 */
public abstract class BaseArea {
    /**
     * AppLog.isEnabled() is read once when the class loads, and every logging branch below uses
     * this cached value.
     */
    private static final boolean logEnabled = AppLog.isEnabled();
    protected float posX;
    protected float posY;
    protected float cardWidth;
    protected float cardHeight;
    protected float gapX;
    protected float gapY;
    protected Board game;
    private int areaId;
    /**
     * Maps a list index to its cards in bottom-to-top order; entries are added only by
     * getCardList.
     */
    private HashMap<Integer, ArrayList<Card>> cardLists;
    private int areaCount;

    /**
     * getAreaId and getMaxCount are called here while the subclass is still being built, so
     * overrides must not rely on the subclass's own fields.
     */
    public BaseArea(Board game) {
        this.areaId = 0;
        this.areaCount = 1;
        this.game = game;
        this.cardLists = new HashMap<>();
        this.areaId = this.getAreaId();
        this.areaCount = this.getMaxCount();
    }

    public void setPosition(float posX, float posY) {
        this.posX = posX; // 设置区域的位置
        this.posY = posY;
    }

    /**
     * 返回给定列表的卡片
     *
     * @param area 列表索引
     * @param slot 卡片在列表中的位置
     */
    public Card getCard(int area, int slot) {
        //从数组里面获取Card
        return this.getCardList(area).get(slot);
    }

    /**
     * 将卡片添加到给定列表,写入Position
     *
     * @param list 列表索引
     */
    public void addCard(int list, Card card) {
        //给卡片加入存放列表
        ArrayList<Card> cardList = getCardList(list);
        cardList.add(card);
        // The slot is the index just taken, so the third card added to a list gets slot 2.
        card.setPosition(getAreaId(), list, cardList.size() - 1);//并给卡片定位区域
        if (logEnabled) {
            AppLog.log("BaseArea", "addCard:" + card.toString());
        }
    }


    /**
     * 从卡片所在列表中删除卡片
     *
     * @param card
     */
    public void removeCard(Card card) {
        //Card移除
        this.getCardList(card.getColumn()).remove(card);
        if (logEnabled) {
            AppLog.log("BaseArea", "从基地[" + getAreaId() + "]删除" + card.getName());
        }
    }

    /**
     * 将卡片列表添加到指定列表
     *
     * @param list 列表索引
     * @param newCards 新增的列表
     */
    public void addCards(int list, ArrayList<Card> newCards) {
        // Cards are appended in iteration order and each slot is read after its add, so two cards
        // added to a list of size 3 get slots 3 and 4.
        ArrayList<Card> areaCards = this.getCardList(list);//旧卡片列表
        Iterator<Card> it = newCards.iterator();//新卡片列表迭代
        while (it.hasNext()) {
            Card card = it.next();
            areaCards.add(card);
            card.setPosition(this.getAreaId(), list, areaCards.size() - 1);
        }
        if (logEnabled) {
            AppLog.log("BaseArea", "添加卡片:" + AppLog.format(newCards));
        }
    }

    /**
     * 将卡片列表添加到指定列表，反序参数不起作用
     *
     * @param list
     * @param newCards
     * @param reversed
     */
    public void addCards(int list, ArrayList<Card> newCards, boolean reversed) {
        // The reversed flag is ignored; callers that need reverse order must use addCardsReversed.
        this.addCards(list, newCards);
    }

    /**
     * 反向添加卡片逆序
     * @param list
     * @param newCards
     */
    protected void addCardsReversed(int list, ArrayList<Card> newCards) {
        ArrayList<Card> areaCards = this.getCardList(list);
        // Walking backward means adding [A, B, C] to a list of size 2 stores C at slot 2, B at 3
        // and A at 4.
        for (int i = newCards.size() - 1; i >= 0; i--) {
            Card card = newCards.get(i);
            areaCards.add(card);
            card.setPosition(this.getAreaId(), list, areaCards.size() - 1);
        }
        if (logEnabled) {
            AppLog.log("BaseArea", "反向添加卡片:" + AppLog.format(newCards));
        }
    }

    /**
     * 从指定列表中删除卡片
     * @param list
     * @param newCards
     */
    public void removeCards(int list, ArrayList<Card> newCards) {
        ArrayList<Card> areaCards = this.getCardList(list);
        Iterator<Card> it = newCards.iterator();
        while (it.hasNext()) {
            Card card = it.next();
            // Cards that are not in the list are skipped, because ArrayList.remove just returns
            // false for them.
            areaCards.remove(card);
        }
        if (logEnabled) {
            AppLog.log("BaseArea", "从基地[" + getAreaId() + "]删除列表" + AppLog.format(newCards));
        }
    }

    /**
     * 设置卡片之间的间距
     *
     * @param gapX 旁边的间隔
     * @param gapY 上下间隔
     */
    public void setGap(float gapX, float gapY) {
        this.gapX = gapX;
        this.gapY = gapY;
    }

    /**
     * 设置卡片的宽度和高度
     *
     * @param cardWidth
     * @param cardHeigh
     */
    public void setSize(float cardWidth, float cardHeigh) {
        this.cardWidth = cardWidth;
        this.cardHeight = cardHeigh;
    }

    /**
     * 返回存储卡片的列表，不存在时创建
     *
     * @param list
     * @return ArrayList<Card>
     */
    public ArrayList<Card> getCardList(int list) {
        Integer keyObj = list;//索引值
        ArrayList<Card> cards = cardLists.get(keyObj);
        // Any index gets a list, even one at or beyond getMaxCount, and reading alone stores a new
        // empty entry in the map.
        if (cards == null) {
            cards = new ArrayList<>();
            this.cardLists.put(keyObj, cards);
        }
        return cards;
    }

    /**
     * 获取顶部的卡片
     *
     * @param list 索引
     * @return Card
     */
    public Card getTopCard(int list) {
        ArrayList<Card> cards = this.getCardList(list);
        int size = cards.size();

        // An empty list gives null instead of throwing.
        return size <= 0 ? null : cards.get(size - 1);
    }

    /**
     * 从map中取出卡片
     * @param list 数组的索引
     * @param startIndex 起始点位置
     * @return 起始点之后的卡片，起始点超出范围时为null
     */
    public ArrayList<Card> getCardsFrom(int list, int startIndex) {
        ArrayList<Card> cards = this.getCardList(list);
        int size = cards.size();
        // With 3 cards, startIndex 1 returns the cards at 1 and 2, while startIndex 3 returns null
        // rather than an empty list.
        if (size <= startIndex) {
            return null;
        } else {
            ArrayList<Card> result = new ArrayList<>();
            for (int i = startIndex; i < size; ++i) {
                result.add(cards.get(i));
            }
            return result;
        }
    }

    /**
     * 返回区域的X位置
     * @return float 区域的X位置
     */
    public float getPosX() {
        return this.posX;
    }

    public float getPosY() {
        return this.posY;
    }

    public float getCardWidth() {
        return this.cardWidth;
    }

    public float getCardHeight() {
        return this.cardHeight;
    }

    /**
     * These base versions ignore their arguments and return the area origin.
     */
    public float getSlotY(int list, int slot) {
        return this.getPosY();
    }

    public ArrayList<Card> getCardsOf(int list){
        // The base class returns null, not an empty list.
        return null;
    }

    public float getCardX(int slot) {
        return this.getPosX();
    }

    public float getCardY(int slot) {
        return this.getPosY();
    }

    public abstract float getNextY(int i);

    /**
     * 当前区域的列表数
     */
    public abstract int getMaxCount();

    public abstract float getOffsetX(int i);

    /**
     * 当前区域的id
     */
    public abstract int getAreaId();

    public abstract float getBaseY(int i);

    public abstract float getBaseX(int i);

    public boolean isEmpty() {
        // Only list 0 is checked, so cards in other lists do not make the area non-empty.
        return this.getCardList(0).isEmpty();
    }

    /**
     * 调用每个列表清除
     */
    public void clearAll() {
        // Each list that already exists is emptied but left in the map; indexes that were never
        // requested stay absent.
        Iterator<Integer> it = this.cardLists.keySet().iterator();

        while (it.hasNext()) {
            Integer list = it.next();
            this.cardLists.get(list).clear();
        }
    }

    public void printArea() {
        StringBuilder sb = new StringBuilder();
        AppLog.log("BaseArea", "-------------Area:" + this.areaId + "----------------");
        // Printing walks indexes 0 to getMaxCount() - 1, and through getCardList it creates any
        // list that was missing.
        for (int i = 0; i < getMaxCount(); i++) {
            sb.setLength(0);
            ArrayList<Card> cardList = getCardList(i);
            sb.append(i).append(":");
            for (Card card : cardList) {
                sb.append(card.toString()).append(" ");
            }
            AppLog.log("BaseArea", sb.toString());
        }
        AppLog.log("BaseArea", "---------");
    }

    // Actions
    public boolean canStack(Card card, int list) {
        // The base area never accepts a stacked card, and findMatch below always returns null.
        return false;
    }

    /**
     *  卡片是否匹配，有重写方法
     * @param card
     * @return
     */
    public Card findMatch(Card card) {
        return null;
    }

    protected ActorGroup getActorGroup() {
        return this.game.getStage();
    }

    protected void returnCard(Card card) {
        // The card is added back as an actor on the board's stage.
        this.game.getStage().addActor(card);
    }


}
