/*
 * Loads and holds the textures and font used to draw the game: a fixed basic atlas and font, plus
 * a card-face atlas, a card back and a background, each of which can come from a chosen resource
 * or fall back to a bundled default. The constructor reads the current choices from the platform
 * and loads them all. Later, onSettingsChange reloads the one image whose key changed and then
 * calls the listeners registered for that key, which read the new image back through the getters.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;
import java.util.HashMap;

public class ThemeManager implements SettingsListener {
	private TextureAtlas atlas;
	private GameApp game;
	private AssetLoader assetLoader;
	private TextureRegion cardBack;
	private ArrayList<TextureRegion> cardFaces = new ArrayList<TextureRegion>();
	private TextureRegion background;
	private TextureRegion stackBg;
	private TextureRegion foundationBg;
	private TextureRegion refresh;
	private TextureRegion noRefresh;
	private TextureRegion hintHighlight;
	private TextureRegion statusBg;
	private TextureRegion magicWand;
	public BitmapFont font;
	/**
	 * True in non-release builds; it only gates the debug log in onSettingsChange.
	 */
	private boolean debug = !AppLog.isRelease();
	/**
	 * Listeners per setting key; a listener added twice under one key is called twice.
	 */
	private HashMap<String, ArrayList<SettingsListener>> listeners = new HashMap<String, ArrayList<SettingsListener>>();

	public ThemeManager(GameApp game) {
		this.game = game;
		this.assetLoader = game.getAssets();
		// Each value may be null, which makes the load methods pick the bundled default.
		ResourceInfo cardFace = (ResourceInfo) game.getPlatform().getAdValue("key_setting_cardface");
		ResourceInfo cardBack = (ResourceInfo) game.getPlatform().getAdValue("key_setting_cardback");
		ResourceInfo background = (ResourceInfo) game.getPlatform().getAdValue("key_setting_background");
		// Basic images load first; atlas is still null here, so this first loadCardFaces call
		// disposes nothing.
		loadBasicImages();
		loadCardFaces(cardFace);
		this.background = loadBackground(background);
		this.cardBack = loadCardBack(cardBack);
	}

	public void addListener(String key, SettingsListener l) {
		ArrayList<SettingsListener> list = listeners.get(key);
		if (list == null) {
			list = new ArrayList<SettingsListener>();
			listeners.put(key, list);
		}
		list.add(l);
	}

	/**
	 * Empties each list but keeps its key, so later addListener calls reuse the existing lists.
	 */
	public void clearListeners() {
		for (String key : listeners.keySet()) {
			listeners.get(key).clear();
		}
	}

	public void reset() {
		clearListeners();
	}

	/**
	 * Fills cardFaces with 52 regions when an atlas is available, four per rank: index k holds the
	 * region named by letter k%4 (a to d) and number k/4+1, so index 5 is "b2".
	 */
	private void loadCardFaces(ResourceInfo info) {
		TextureAtlas a;
		if (info == null) {
			a = assetLoader.loadAtlas(true, AssetPaths.getCardFaceAtlasPath());
		} else {
			a = assetLoader.loadAtlas(info.isInternal, info.getFullPath());
		}
		cardFaces.clear();
		// A failed load keeps the previous atlas. Only a successful load replaces it, disposing
		// the old atlas, whose regions were already dropped from cardFaces above.
		if (a != null) {
			if (atlas != null) {
				atlas.dispose();
			}
			atlas = a;
		}
		// If no atlas has ever loaded, cardFaces stays empty.
		if (atlas != null) {
			for (int i = 0; i < 13; i++) {
				cardFaces.add(atlas.findRegion("a" + (i + 1)));
				cardFaces.add(atlas.findRegion("b" + (i + 1)));
				cardFaces.add(atlas.findRegion("c" + (i + 1)));
				cardFaces.add(atlas.findRegion("d" + (i + 1)));
			}
		}
		for (int i = 0; a != null && i < cardFaces.size(); i++) {
			// A newly loaded atlas's faces are flipped vertically, matching the font's (1,-1) scale
			// below; a kept atlas's faces were flipped when it loaded.
			cardFaces.get(i).flip(false, true);
		}
	}

	/**
	 * A null info goes straight to the bundled default; a chosen resource that fails to load falls
	 * back to that same default.
	 */
	private TextureRegion loadBackground(ResourceInfo info) {
		TextureRegion tr;
		if (info == null) {
			tr = assetLoader.loadTexture(true, AssetPaths.getBackgroundPath());
		} else {
			tr = assetLoader.loadTexture(info.isInternal, info.getFullPath());
			if (tr == null) {
				tr = assetLoader.loadTexture(true, AssetPaths.getBackgroundPath());
			}
		}
		return tr;
	}

	/**
	 * Same fallback as loadBackground, using the bundled card-back path.
	 */
	private TextureRegion loadCardBack(ResourceInfo info) {
		TextureRegion tr;
		if (info == null) {
			tr = assetLoader.loadTexture(true, AssetPaths.getCardBackPath());
		} else {
			tr = assetLoader.loadTexture(info.isInternal, info.getFullPath());
			if (tr == null) {
				tr = assetLoader.loadTexture(true, AssetPaths.getCardBackPath());
			}
		}
		return tr;
	}

	private void loadBasicImages() {
		TextureAtlas ba = assetLoader.loadAtlas(true, AssetPaths.getBasicAtlasPath());
		// Every region here except the hint highlight and status background is flipped vertically,
		// matching the font's negative y scale below.
		stackBg = ba.findRegion("img_stack_bg");
		stackBg.flip(false, true);
		foundationBg = ba.findRegion("img_foundation_bg");
		foundationBg.flip(false, true);
		refresh = ba.findRegion("img_refresh");
		refresh.flip(false, true);
		noRefresh = ba.findRegion("img_no_refresh");
		noRefresh.flip(false, true);
		hintHighlight = ba.findRegion("img_hint_highlight");
		statusBg = ba.findRegion("img_status_bg");
		magicWand = ba.findRegion("img_magicwand");
		magicWand.flip(false, true);
		font = new BitmapFont(Gdx.files.internal("font/font.fnt"));
		font.setColor(1, 1, 1, 0.9f);
		font.getData().setScale(1,-1);
	}

	public TextureRegion getCardBack() {
		return cardBack;
	}

	/**
	 * i follows the order built in loadCardFaces: rank-major, four regions per rank.
	 */
	public TextureRegion getCardFace(int i) {
		return cardFaces.get(i);
	}

	public TextureRegion getFoundationBg() {
		return foundationBg;
	}

	public TextureRegion getStackBg() {
		return stackBg;
	}

	public TextureRegion getRefresh() {
		return refresh;
	}

	public TextureRegion getNoRefresh() {
		return noRefresh;
	}

	/**
	 * Returns the same region as getStackBg.
	 */
	public TextureRegion getStackBackground() {
		return stackBg;
	}

	public TextureRegion getBackground() {
		return background;
	}

	public BitmapFont getFont() {
		return font;
	}

	public TextureRegion getHintHighlight() {
		return hintHighlight;
	}

	public TextureRegion getStatusBg() {
		return statusBg;
	}

	public TextureRegion getMagicWand() {
		return magicWand;
	}

	@Override
	public void onSettingsChange(String key, Object value) {
		// A null value is ignored, so nothing reloads and no listener is called.
		if (value == null)
			return;

		if (key.equals("key_setting_background")) {
			background = loadBackground((ResourceInfo) value);
		} else if (key.equals("key_setting_cardback")) {
			cardBack = loadCardBack((ResourceInfo) value);
		} else if (key.equals("key_setting_cardface")) {
			loadCardFaces((ResourceInfo) value);
		} else {
			// Unrecognised keys return here, before any listener is notified.
			return;
		}

		// Only keys someone registered for have a list (the background, by SettingsStage).
		ArrayList<SettingsListener> ll = listeners.get(key);
		if (ll != null) for (SettingsListener l : ll) {
			// Listeners get the key with a null value, so the new image has to be read back
			// through this manager's getters.
			l.onSettingsChange(key, null);
		}
		if (debug) {
			AppLog.debug("ThemeManager", "onSettingsChange-key:" + value);
		}
	}
}
