package unnamed;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * 游戏舞台基类
 *
 * <p>持有游戏核心引用，供各具体舞台扩展</p>
 */
public class GameStage extends Stage {
    /** 活动状态标记 */
    private boolean active;
    /** 游戏核心引用 */
    private GameApp game;

    /**
     * 构造舞台
     *
     * @param game  游戏核心实例
     * @param viewport 视口
     */
    public GameStage(GameApp game, StretchViewport viewport) {
        // The viewport sets the stage's width and height. Subclasses size actors from these
        // values.
        super(viewport);
        active = true;
        // Subclasses reach the game through getGame().
        this.game = game;
    }

    /**
     * 获取游戏核心
     *
     * @return 核心实例
     */
    public GameApp getGame() {
        return game;
    }

}
