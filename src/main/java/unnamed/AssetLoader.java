/*
 * Loads game assets with libGDX. Sounds and music are queued on one AssetManager and must be
 * loaded by waitForAssets before getSound or getMusic can fetch them. Atlases and textures skip
 * the manager and are built straight from an internal or external file handle picked by
 * resolveFile.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class AssetLoader {
	private AssetManager assets;

	public AssetLoader() {
		assets = new AssetManager();
	}

	public void waitForAssets() {
		// This blocks until every queued sound and music is loaded. A failed asset is logged and
		// dropped from the queue, and loading goes on with the rest.
		try {
			assets.finishLoading();
		} catch (Throwable t){
			AppLog.log("error", t.getMessage());
			waitForAssets();
		}
	}
	////////////////////////////////////////////////////////////////////////////////以下audios/musics需要先preload后通过getSound/getMusic加载///////////////////////////
	public void loadSound(String p) {
		assets.load(p, Sound.class);
	}

	public void loadMusic(String p) {
		assets.load(p, Music.class);
	}

	/**
	 * The path must have been queued with loadSound and loaded by waitForAssets, since
	 * AssetManager.get throws for an asset that is not loaded.
	 */
	public Sound getSound(String p) {
		return assets.get(p, Sound.class);
	}

	public Music getMusic(String p) {
		return assets.get(p, Music.class);
	}

	/**
	 * Returns null for a null path, or when building the atlas throws, in which case the message
	 * is logged and not rethrown.
	 */
	public TextureAtlas loadAtlas(boolean bInternal, String p) {
		TextureAtlas atlas = null;
		if(p == null) {
			return atlas;
		}

		try {
			FileHandle h = resolveFile(bInternal, p);
			if(h != null) {
				atlas = new TextureAtlas(h);
			}
		}catch (Throwable t) {
			AppLog.log("error", t.getMessage());
		}
		return atlas;
	}

	public TextureRegion loadTexture(boolean bInternal, String p) {
		TextureRegion r = null;
		FileHandle h = resolveFile(bInternal, p);
		if(h != null) {
			Texture t = new Texture(h);
			r = new TextureRegion(t);
			// The region is flipped vertically, so it samples the texture upside down. Exceptions
			// from the Texture constructor reach the caller.
			r.flip(false, true);
		}
		return r;
	}

	private FileHandle resolveFile(boolean bInternal, String p) {
		if(bInternal) {
			return Gdx.files.internal(p);
		}
		else {
			return Gdx.files.external(p);
		}
	}

}
