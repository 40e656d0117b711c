/*
 * Plays celebration particle effects over the stage and tells a listener when each one ends. A
 * caller takes an id from nextId and passes it to showGift, which loads the shared template,
 * obtains a copy from the pool, gives it images from a random gift folder, places it at a random
 * point and queues it. Each draw call advances every queued effect by the frame delta, and an
 * effect is removed, disposed and reported one frame after it completes. When playing is false,
 * draw instead drains the whole queue, reporting every id at once.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.ArrayList;
import java.util.List;

public class GiftEffectActor extends Actor {

    /**
     * Receives the id given to showGift once that effect has been disposed.
     */
    public interface GiftListener {
        void onGiftFinished(int id);
    }

    /**
     * Per-effect record; state moves 0 to 1 when the particles finish, then 1 to 2 on the
     * following frame when it is removed.
     */
    class GiftEffect {
        public ParticleEffect effect = null;
        // 0 = drawing, 1 = complete, 2 = removed
        public int state = 0;
        public int lifetime = 1000;
        public int id = 0;
        public float elapsed = 0f;
    }

    private GiftListener listener;
    private boolean logEnabled = !AppLog.isRelease();

    private ParticleEffectPool giftPool = null;
    String effectPath = "";

    private boolean playing = true;
    private boolean paused = false;

    List<GiftEffect> effects = new ArrayList<GiftEffect>();
    List<Object> pendingItems = new ArrayList<Object>();
    private int idCounter = 1;

    private ParticleEffect template = null;

    private ParticleEffectPool effectPool;

    public GiftEffectActor() {
        effectPath = "particle/firebomb.p";
        template = new ParticleEffect();
        effectPool = new ParticleEffectPool(template, 3, 3);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        // Clears the queue from the front so each remaining effect is disposed and reported
        // exactly once.
        if (!playing) {
            while (effects.size() > 0) {
                GiftEffect gift = effects.get(0);
                effects.remove(gift);
                gift.effect.dispose();
                if (listener != null) {
                    listener.onGiftFinished(gift.id);
                }
            }
            return;
        }

        for (int i = 0; i < effects.size(); i++) {
            GiftEffect effect = effects.get(i);
            if (updateEffect(batch, effect)) {
                effects.remove(effect);
                effect.effect.dispose();
                // Removal shifts later items down one slot, so stepping back keeps the next effect
                // from being skipped.
                i--;
                if (listener != null) {
                    listener.onGiftFinished(effect.id);
                }
            }
        }
    }

    public void setListener(GiftListener listener) {
        this.listener = listener;
    }

    public void showGift(int giftId) {
        spawnGift(giftId);
    }

    /**
     * Post-increment: the first call after a reset returns 1, the next 2.
     */
    public int nextId() {
        return idCounter++;
    }

    @Override
    public void setVisible(boolean visible) {
        // Any visibility change, showing or hiding, restarts ids at 1.
        idCounter = 1;
        super.setVisible(visible);
    }

    /**
     * Returns true only on the frame after completion, so the finished effect gets one frame in
     * state 1 before removal.
     */
    private boolean updateEffect(Batch batch, GiftEffect effect) {
        if (effect.state == 0) {
            effect.effect.draw(batch, Gdx.graphics.getDeltaTime());
            if (effect.effect.isComplete()) {
                effect.state = 1;
            }
        } else if (effect.state == 1) {
            effect.state = 2;
            return true;
        }
        return false;
    }

    private void spawnGift(int id) {
        GiftEffect effect = new GiftEffect();
        effect.lifetime = 300;

        // Math.random()*10 lies in [0,10), truncates to 0..9, plus one gives a folder from 1 to
        // 10.
        int giftId = ((int) (Math.random() * 10)) +1;
        String giftPath = "particle/gifts/" + giftId;
        template.loadEmitters(Gdx.files.internal(effectPath));
        template.flipY();
        ParticleEffect ef = effectPool.obtain();
        // The copy loads and owns its images, so disposing it when it ends releases them.
        ef.loadEmitterImages(Gdx.files.internal(giftPath));
        int width = Gdx.graphics.getWidth() * 3 / 4;
        // Horizontal spot in the middle three fifths of the screen: with width 1080, px runs from
        // 216 to 863.
        int px = (int) (Math.random() * Gdx.graphics.getWidth() * 3.0 / 5.0) + Gdx.graphics.getWidth() / 5;
        // Vertical spot from a third of width up to width; with width 1080, width becomes 810 and
        // py runs from 270 to 809.
        int py = (int) (Math.random() * width * 2.0 / 3.0) + (width / 3);
        if (logEnabled) {
            AppLog.write("solitaire", "胜利动画播放位置：" + px + "," + py);
        }
        ef.setPosition(px, py);
        effect.effect = ef;
        effect.id = id;
        effects.add(effect);
    }

}
