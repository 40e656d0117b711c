/*
 * Loads the game's sound effects and music through the shared asset loader, waits until they are
 * ready, then keeps them in fields for the play methods. Two flags gate every effect and the
 * background and collect-all music; they are read from platform values at construction and updated
 * through the settings callback. Turning sound off only silences new effects, while turning music
 * off stops the background track at once. Collect sounds rotate through ten clips using a static
 * counter shared by all instances.
 */
package unnamed;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

/**
 * 声音管理器
 */
public class SoundManager implements SettingsListener {

    /**
     * Static, so the rotation position is shared by every instance; it holds the next slot to
     * play, from 0 to 9.
     */
    private static int collectIndex = 0;

    //for sound

    private Sound moveSound;

    private Sound fairyWandSound;

    private Sound wrongSound;

    private Sound dealSound;

    private Sound fireworkSound;

    private boolean debug = !AppLog.isReleaseMode();

    //for music

    private Music backgroundMusic;

    private Music collectAllMusic;

    private AssetLoader assets = null;

    /**
     * Slots 0 to 9 hold collect_1 through collect_10, filled by the second loop in loadSounds.
     */
    private Sound[] collectSounds = new Sound[10];

    private boolean enableSound = true; //开启声音

    private boolean enableMusic = true; //开启音乐

    private GameApp game;

    public SoundManager(GameApp game) {
        this.game = game;

        // Platform values are cast straight to Boolean, so they must be stored as booleans.
        enableSound = (Boolean) game.getPlatform().getAdValue("key_setting_sound");
        enableMusic = (Boolean) game.getPlatform().getAdValue("key_setting_music");

        assets = game.getAssets();

        loadSounds();
    }

    /**
     * 加载声音
     */
    private void loadSounds() {
        assets.loadSound("sound/move.ogg");
        assets.loadSound("sound/fairywand.ogg");
        assets.loadSound("sound/wrong.ogg");
        assets.loadSound("sound/deal.ogg");
        assets.loadSound("sound/firework.ogg");

        assets.loadMusic("sound/music.ogg"); //背景音乐

        for (int i = 1; i <= 10; i++) {
            assets.loadSound("sound/collect_" + i + ".ogg");
        }
        assets.loadMusic("sound/collect_all.ogg");

        // The getters below rely on every queued load having finished here.
        assets.waitForAssets();

        moveSound = assets.getSound("sound/move.ogg");
        fairyWandSound = assets.getSound("sound/fairywand.ogg");
        wrongSound = assets.getSound("sound/wrong.ogg");
        dealSound = assets.getSound("sound/deal.ogg");
        fireworkSound = assets.getSound("sound/firework.ogg");

        backgroundMusic = assets.getMusic("sound/music.ogg"); //背景音乐

        for (int i = 1; i <= 10; i++) {
            collectSounds[i - 1] = assets.getSound("sound/collect_" + i + ".ogg");
        }
        collectAllMusic = assets.getMusic("sound/collect_all.ogg");
    }

    /**
     * 设置变化回调方法。
     */
    @Override
    public void onSettingsChange(String key, Object newValue) {
        if (key == null || newValue == null) {
            return;
        }

        // A key matches when it is a tail of the setting name, which includes the exact name.
        if ("key_setting_sound".endsWith(key)) {

            enableSound = (Boolean) newValue;

        } else if ("key_setting_music".endsWith(key)) {

            enableMusic = (Boolean) newValue;

            // Only the music change takes effect at once; the sound flag is simply read by later
            // play calls.
            updateMusic();
        } else {
            return;
        }

        // Reached only for a recognised key, because any other key returns above.
        if (debug) {
            AppLog.log("SoundManager", "onSettingsChange-enableSound:" + enableSound + ",enableMusic:" + enableMusic);
        }
    }

    /**
     * 播放后台音乐
     */
    public void updateMusic() {
        if (!enableMusic) {
            // Stopping rewinds the track, so re-enabling music starts it from the beginning.
            backgroundMusic.stop();
        } else if (!backgroundMusic.isPlaying()) {
            // start the background music if it has not been started yet
            backgroundMusic.setLooping(true);
            backgroundMusic.play();
        }
    }

    /**
     * 暂停播放后台音乐
     */
    public void pauseMusic() {
        //background music
        if (enableMusic && backgroundMusic.isPlaying()) {
            backgroundMusic.pause();
        }
    }

    /**
     * 继续播放后台音乐
     */
    public void resumeMusic() {
        //background music
        if (enableMusic && !backgroundMusic.isPlaying()) {
            // The enableMusic check means a resume while music is off does nothing.
            backgroundMusic.play();
        }
    }

    /**
     * 播放移动声音
     */
    public void playMove() {
        if (enableSound) {
            moveSound.play();
        }
    }

    /**
     * 播放灵魔法棒的声音
     */
    public void playFairyWand() {
        if (enableSound) {
            fairyWandSound.play();
        }
    }

    /**
     * 播放错误操作的声音
     */
    public void playWrong() {
        if (enableSound) {
            wrongSound.play();
        }
    }

    /**
     * 播放发牌的声音
     */
    public void playDeal() {
        if (enableSound) {
            dealSound.play();
        }
    }

    /**
     * 播放游戏胜利的烟花效果的声音
     */
    public void playFirework() {
        if (enableSound) {
            fireworkSound.play();
        }
    }

    /**
     * 播放收集一张牌的声音
     */
    public void playCollect() {
        if (enableSound) {
            // Example: after the tenth call the counter is 10, so the next call resets it to 0 and
            // plays collect_1 again.
            if (collectIndex >= 10) {
                collectIndex = 0;
            }
            collectSounds[collectIndex++].play();
        }
    }

    /**
     * 收集全部卡牌时播放声音
     */
    public void playCollectAll() {
        if (enableSound) {
            if (!collectAllMusic.isLooping()) {
                // Once looping is set, the track keeps repeating until stopCollectAll is called.
                collectAllMusic.setLooping(true);
            }
            collectAllMusic.play();
        }
    }

    /**
     * 停止播放收集全部卡牌的声音
     */
    public void stopCollectAll() {
        // Not gated by the sound flag, so a looping collect-all track still stops after sound has
        // been turned off.
        if (collectAllMusic.isPlaying()) {
            collectAllMusic.stop();
        }
    }


}
