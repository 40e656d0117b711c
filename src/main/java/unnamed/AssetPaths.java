/*
 * Maps a resource kind to its file name and supplies fixed texture paths under tex/.
 */
package unnamed;

import com.badlogic.gdx.graphics.Color;

public class AssetPaths {
    /**
     * Matches the type string exactly; the returned names lack the tex/ prefix, and an unknown
     * type yields null. A null type throws, since equals is called on it.
     */
    public static String getAssetPath(ResourceInfo info) {
        if (info.type.equals("background")) {
            return "img_background.jpg";
        } else if (info.type.equals("cardback")) {
            return "img_cardback.png";
        } else if (info.type.equals("cardface")) {
            return "cardface.atlas";
        }
        return null;
    }

    public static String getBasicAtlasPath() {
        return "tex/basic.atlas";
    }

    public static String getCardFaceAtlasPath() {
        return "tex/cardface.atlas";
    }

    public static String getCardBackPath() {
        return "tex/img_cardback.png";
    }

    public static String getBackgroundPath() {
        return "tex/img_background.jpg";
    }

    /** Shared asset colors */
    public interface AssetColors {
        Color color = new Color(255);
    }
}
