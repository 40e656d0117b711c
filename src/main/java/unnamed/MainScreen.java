/*
 * A libGDX screen that owns one SettingsStage. The constructor builds the stage with a y-down
 * camera and a stretch viewport, and makes it the input processor. Each frame clears to the asset
 * color, then acts and draws the stage. resize updates the viewport, and dispose frees the stage.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class MainScreen extends ScreenAdapter {

    private SettingsStage stage;
    private GameApp game;

    public MainScreen(GameApp game) {
        this.game = game;
        initStage();
    }

    private void initStage() {
        OrthographicCamera camera = new OrthographicCamera();
        // True flips the y axis, so the origin is at the top-left and y grows downward.
        camera.setToOrtho(true);
        // The world is 1080 units wide, with height from ScreenScale, stretched to fill any
        // window, so the aspect ratio may distort.
        stage = new SettingsStage(game, new StretchViewport(1080f,ScreenScale.ScreenSize.scale, camera));
        // All input goes to this stage until another processor is set elsewhere.
        Gdx.input.setInputProcessor(stage);
    }

    public SettingsStage getStage() {
        return stage;
    }

    public void convertToStageCoordinates(Vector2 screenCoord) {
        // Converts the vector in place from window pixels to stage world units.
        stage.screenToStageCoordinates(screenCoord);
    }

    @Override
    public void resize(int width, int height) {
        // The two-argument update does not recenter the camera.
        stage.getViewport().update(width,height);

    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(AssetPaths.AssetColors.color.r,AssetPaths.AssetColors.color.g,
                AssetPaths.AssetColors.color.b,AssetPaths.AssetColors.color.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // act() with no argument takes its frame time from Gdx.graphics, not from the delta passed
        // in.
        stage.act();
        stage.draw();

    }

    @Override
    public void dispose() {
        if(stage!=null) {
            stage.dispose();
        }
    }
}
