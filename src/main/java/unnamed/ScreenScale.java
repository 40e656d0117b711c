package unnamed;

import com.badlogic.gdx.Gdx;

/** Screen size and the height scaled to a 1080 wide layout */
public interface ScreenScale {
    interface ScreenSize {

        float width = Gdx.graphics.getWidth();
        float height = Gdx.graphics.getHeight();
        /**
         * Evaluated once on first use, so Gdx.graphics must already exist. Example: 540x960 gives
         * 1920.
         */
        float scale = height / (width / 1080);
    }
}
