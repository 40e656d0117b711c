/*
 * Holds one game's options (mode, Vegas rules, three-card draw, auto hint, challenge) and its
 * running counters, and derives the cut allowance and the score from them. setVegas recomputes
 * cutLimits from the three-card flag as it stands at that moment and refills pileSize, which
 * consumeCut then counts down, so setThreeMode has to be called first for its value to count.
 * computeScore writes timeScore and totalScore from baseScore and moveCount. resetGame clears the
 * per-game counters, flags and card ids but keeps the options, the scores, roundCount and
 * moveCount.
 */
package unnamed;

// 游戏状态类
public class GameState {

    private int mode; // 游戏模式
    private boolean isVegas = false; // vegas牌
    private boolean isAutoHint = false; // 显示提示
    private boolean isThreeMode = false; // 一次摸3张牌；
    private boolean isChallengeMode = false;
    private  Object data = null;
    /**
     * Set only by updateCutLimits: 3 for Vegas with three-card draw, 0 for Vegas with one-card
     * draw, and 55555 otherwise.
     */
    private int cutLimits;

    private int adMagicWand = 0; // 广告将神次数剩余/或可以通过购买魔法棒数
    private int freeMagicWand = 0; // 发发将神次数剩余;
    /**
     * Wands left: setMagicWands sets it and addMagicWandUse lowers it, never below zero; both
     * getDrawCount and getMagicWandBalance return it.
     */
    private int remainingMagicWand = 0;

    public int roundCount = 0;// 轮次，通常是翻动抽屉中所有的重新来的次数
    public long baseScore = 0;// 本次基础分
    public int moveCount = 0;
    public boolean isFinished = false;// 是否完成游戏？包括 有解 和 无解
    public int pileSize = 0;
    private boolean isLocked = false;
    public boolean isActive = true;
    public boolean hasUndone = false;
    public boolean canBack = true; // a challenge day's rule may forbid undo
    public int hintCount = 0;
    public int useMagicWandCount = 0;
    public int undoCount = 0; // 使用撤销次数
    public int gameId = 0;

    public long elapsedMillis = 0;

    public boolean isDirty = false;
    public boolean isFirstRecord = false;
    public long newRecord = 0; // 1: this win set a new best score

    public long timeScore = 0;
    public long totalScore = 0;
    public long score = 0; // the game's score, as the status bar shows it

    public int[] cardIds = null;
    public boolean isSelected = false;

    public void setMode(int m) {
        this.mode = m;
    }

    public void setVegas(boolean v) {
        this.isVegas = v;
        updateCutLimits();
    }

    public int getScoreBase() {
        return isThreeMode ? 3 : 1;
    }

    public void setAutoHint(boolean autoHint) {
        this.isAutoHint = autoHint;
    }

    public void setMagicWands(int count) {
        // Sets the ad count and the remaining count to the same value and leaves freeMagicWand as
        // it is.
        adMagicWand = count;
        remainingMagicWand = count;
    }

    public void addMagicWandUse() {
        if (remainingMagicWand > 0) {
            remainingMagicWand--;
        }
    }

    public boolean isVegas() {
        return isVegas;
    }

    public int getMode() {
        return mode;
    }

    private void updateCutLimits() {
        if (isVegas) {
            if (isThreeMode) {
                cutLimits = 3;
            } else {
                cutLimits = 0;
            }
        } else {
            cutLimits = 55555;
        }
        // Overwriting pileSize refills the cut allowance, so any cuts already used are forgotten.
        pileSize = cutLimits;
    }

    /**
     * Returns true only when a cut is still left after this one: starting from 3 the calls give
     * true, true, false, and then false for good once pileSize is 0. In Vegas one-card mode
     * pileSize starts at 0, so every call returns false.
     */
    public boolean consumeCut() {
        boolean canCut = false;
        if (pileSize != 0) {// 依然可以摸牌
            pileSize--;
            if (pileSize > 0) {
                canCut = true;
            }
        }
        return canCut;
    }

    public int getDrawCount() {
        return remainingMagicWand;
    }

    public int getMagicWandBalance() {
        return remainingMagicWand;
    }

    @Override
    public String toString() {
        return "游戏模式：" + this.mode + ",isVegas:" + this.isVegas + ",cutLimits:" + cutLimits + ",isAutoHint" + isAutoHint + ",isThreeMode" + isThreeMode + ",adMagicWand" + adMagicWand + ",freeMagicWand" + freeMagicWand;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public boolean isChallengeMode() {
        return isChallengeMode;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setLocked(boolean locked) {
        this.isLocked = locked;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setActive(boolean active) {
        this.isActive = active;
    }

    public void setChallengeMode(boolean challengeMode) {
        this.isChallengeMode = challengeMode;
    }

    public void setThreeMode(boolean threeMode) {
        this.isThreeMode = threeMode;
    }

    public boolean isThreeMode() {
        return isThreeMode;
    }

    public String describeState() {
        return "mode:" + this.mode + ",isVegas：" + this.isVegas + "-3张牌：" + this.isThreeMode + "--"+ this.moveCount+","+this.baseScore+","+this.roundCount+",胜利：" + this.isFinished + "，isChallengeMode:" + this.isChallengeMode+",hintCount:"+this.hintCount +",useMagicWandCount："+this.useMagicWandCount+"，undoCount:"+this.undoCount+",gameId:"+this.gameId+" ,data"+this.joinCardIds();
    }

    public String joinCardIds() {
        // No ids yields null, not an empty string; otherwise each id is followed by a space, so
        // {4, 7} gives "4 7 ".
        if(this.cardIds==null){
            return null;
        }

                StringBuilder builder = new StringBuilder();
        int i=0;
        for(i=0;i<this.cardIds.length;i++){
            builder.append(this.cardIds[i]).append(" ");
        }
        return builder.toString();
    }

    public void resetGame() {
        hasUndone = false;
        this.hintCount =0;
        this.useMagicWandCount = 0;
        this.undoCount = 0;
        this.gameId = 0;
        this.cardIds=null;
        this.isSelected = false;
    }

    public void addHint() {
        hintCount++;
    }

    public void addUndo() {
        undoCount++;
    }

    public void addRound() {
        roundCount++;
    }

    // 时间分 = 70000 / 基础分，总分 = 时间分 + moveCount
    public long computeScore() {
        long base = getAdjustedBaseScore();
        // A base of zero or less is treated as 1 to avoid dividing by zero, and integer division
        // truncates: a base of 300 gives 70000 / 300 = 233, and with moveCount 12 the total is
        // 245.
        timeScore = 70000 / (base > 0 ? base : 1);
        totalScore = timeScore + moveCount;
        return totalScore;
    }


    public long getAdjustedBaseScore() {
        long base = baseScore;
        // Only gameId 1019 has 200 added to its base before scoring; every other id scores with
        // baseScore unchanged.
        if (gameId == 1019) {
            base += 200;
        }
        return base;
    }
}
