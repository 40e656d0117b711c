package unnamed;

/**
 * Small helpers of the card rules. Suits: 'a' clubs and 'c' spades are black, 'b' diamonds and
 * 'd' hearts are red.
 */
public final class CardUtils {

    private CardUtils() {
    }

    /** True for a null array or one that holds no card. */
    public static boolean isEmpty(Card[] cards) {
        if (cards != null) {
            for (Card card : cards) {
                if (card != null) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean isOppositeColor(char suit1, char suit2) {
        return isRed(suit1) != isRed(suit2);
    }

    private static boolean isRed(char suit) {
        return suit == 'b' || suit == 'd';
    }

    public static int min(int a, int b) {
        return Math.min(a, b);
    }

    /** Logs the waste's size before and after an update. */
    public static void checkCounts(int before, int after) {
        if (AppLog.isEnabled()) {
            AppLog.log("CardUtils", "waste " + before + " -> " + after);
        }
    }
}
