/*
 * Builds a settings screen from a full-size background image, a CardPanel and a StatusPanel at the
 * bottom edge. The status panel is handed to the card panel as its tick listener. The stage
 * listens to the theme manager for background changes and swaps the texture in place, and BACK is
 * routed to the game's back handling.
 */
package unnamed;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * 设置舞台面板
 */
public class SettingsStage extends GameStage implements SettingsListener {

    /** 主面板 */
    private CardPanel keyPanel;

    private StatusPanel statusPanel;

    /** 背景图 */
    private Image background;

    /**
     * 构造设置舞台
     *
     * @param game  游戏核心实例
     * @param viewport 视口
     */
    public SettingsStage(GameApp game, StretchViewport viewport) {
        super(game, viewport);
        // Layout needs getGame, which is set only once the super constructor has run.
        buildLayout();
    }

    /**
     * 获取主面板
     *
     * @return 主面板
     */
    public CardPanel getKeyPanel() {
        return keyPanel;
    }

    /**
     * 设置菜单可见性
     *
     * @param visible 是否可见
     */
    public void setMenuVisible(boolean visible) {
        // statusPanel is created during construction, so this works on any built stage.
        statusPanel.setCurrencyVisible(visible);
    }

    /**
     * 构建舞台布局，创建并配置各面板和组件
     */
    private void buildLayout() {
        // 初始化背景图片，使用游戏资产中的背景区域
        background = new Image(getGame().getThemeManager().getBackground());
        // 设置背景图片填充整个舞台
        background.setSize(getWidth(), getHeight());
        // 添加背景图片到舞台
        addActor(background);
        // 监听背景设置的变化
        getGame().getThemeManager().addListener("key_setting_background", this);

        // 初始化主面板
        keyPanel = new CardPanel(getGame());
        // 将主面板添加到舞台
        addActor(keyPanel);

        // 初始化状态面板
        statusPanel = new StatusPanel(getGame());
        // 设置状态面板位置
        statusPanel.setY(0);
        // 将状态面板添加到舞台
        addActor(statusPanel);

        // 将状态面板交给主面板作为显示回调
        keyPanel.setTickListener(statusPanel);
    }

    @Override
    public boolean keyDown(int keycode) {
        if (keycode == Input.Keys.BACK) {
            if (getGame().getMainScreen() != null) {
                getGame().handleBack();
            }
        }
        // False is returned even for BACK, so the key is not reported as handled; BACK is ignored
        // while there is no main screen.
        return false;
    }

    @Override
    public void onSettingsChange(String message, Object data) {
        // The drawable is reused rather than replaced: its old texture is disposed, then its
        // region is pointed at the new background. message must not be null.
        if (message.equals("key_setting_background")) {
            // 获取当前背景图片的 TextureRegionDrawable
            TextureRegionDrawable oldDrawable = (TextureRegionDrawable) background.getDrawable();
            // 获取旧背景图片的纹理数据
            Texture oldTexture = oldDrawable.getRegion().getTexture();
            // 释放旧背景图片的纹理资源，避免内存泄漏
            oldTexture.dispose();
            // 设置新的背景图片区域
            oldDrawable.setRegion(getGame().getThemeManager().getBackground());
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        if (keyPanel != null) keyPanel.clear();
        if (statusPanel != null) statusPanel.clear();
    }
}
