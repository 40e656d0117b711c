/*
 * Shows a fixed 1080 by 90 status strip of labels over a stretched background. The left holds a
 * platform-supplied title and an amount, the centre a mm:ss clock, and the right a second caption
 * with a value kept against the right margin. The TickTimer callbacks only rewrite label text. The
 * right pair and the amount are repositioned only when their text width can change.
 */
package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class StatusPanel extends GameGroup implements TickTimer.TickListener {

    private Label nameLabel;
    private Label amountLabel;
    private Label timeLabel;
    private Label captionLabel;
    private Label sideValueLabel;
    private Image backgroundImage;
    private String title;

    public StatusPanel(GameApp app) {
        super(app);
        initLayout();
    }

    private void initLayout() {
        setSize(1080f, 90f);

        TextureRegion panelRegion = getApp().getThemeManager().getStatusBg();

        // The 24-pixel borders keep the corners unstretched while the middle fills the full strip.
        NinePatch patch = new NinePatch(panelRegion, 24, 24, 24, 24);
        backgroundImage = new Image(patch);
        backgroundImage.setSize(getWidth(), getHeight());
        backgroundImage.setPosition(0, 0);
        addActor(backgroundImage);

        Label.LabelStyle labelStyle = new Label.LabelStyle(getApp().getThemeManager().getFont(), Color.WHITE);
        title = getApp().getPlatform().getStringForType(1);
        nameLabel = new Label(title + ":", labelStyle);
        // Vertically centres the name using its preferred height; the other labels copy this y.
        nameLabel.setPosition(24, getHeight() / 2f - nameLabel.getPrefHeight() / 2);
        addActor(nameLabel);

        amountLabel = new Label("0", labelStyle);
        amountLabel.setPosition(nameLabel.getRight() + 5f, nameLabel.getY());
        addActor(amountLabel);

        timeLabel = new Label("00:00", labelStyle);
        timeLabel.setPosition(getWidth() / 2f - timeLabel.getWidth() / 2f, amountLabel.getY());
        addActor(timeLabel);

        captionLabel = new Label(getApp().getPlatform().getStringForType(2) + ":", labelStyle);
        sideValueLabel = new Label("0", labelStyle);
        // Right-aligns the pair: caption width, value width, a 5-pixel gap and a 24-pixel margin
        // are taken from the strip width.
        captionLabel.setPosition(
                getWidth() - captionLabel.getPrefWidth() - sideValueLabel.getPrefWidth() - 5f - 24f,
                amountLabel.getY());

        sideValueLabel.setPosition(captionLabel.getRight() + 5f, captionLabel.getY());
        addActor(captionLabel);
        addActor(sideValueLabel);
    }

    @Override
    public void onScoreChanged(int amount) {
        amountLabel.setText(String.valueOf(amount));
    }

    @Override
    public void onTickCount(long timeInSeconds) {
        long minutes = timeInSeconds / 60;
        long seconds = timeInSeconds % 60;
        timeLabel.setText(String.format("%02d:%02d", minutes, seconds));
    }

    @Override
    public void onFrameChanged(int amount) {
        String amountText = String.valueOf(amount);
        // Must run before setText, since it compares against the old text.
        boolean shouldLayout = isLengthChanged(amountText);
        sideValueLabel.setText(amountText);
        // Going from 9 to 10 adds a digit, so the caption moves left and the value still ends 24
        // pixels from the edge.
        if (shouldLayout) {
            captionLabel.setX(getWidth() - captionLabel.getPrefWidth() - sideValueLabel.getPrefWidth() - 5f - 24f);
            sideValueLabel.setX(captionLabel.getRight() + 5f);
        }
    }

    public void setCurrencyVisible(boolean visible) {
        if (visible) {
            nameLabel.setText(title + ":$");
        } else {
            nameLabel.setText(title + ":");
        }
        // Uses the preferred width of the new text, so the amount sits 5 pixels after the name
        // whether or not the dollar sign is shown.
        amountLabel.setPosition(nameLabel.getX() + nameLabel.getPrefWidth() + 5f, nameLabel.getY());
    }

    private boolean isLengthChanged(String content) {
        // Compares character counts only, so 12 to 34 skips the relayout.
        return sideValueLabel.getText().length != content.length();
    }

    @Override
    public void refresh() {
        super.refresh();
    }

}
