/*
 * Drives the hint bar of a game screen. Taps on five menu groups go to the host presenter, and six
 * buttons report straight to the host. Group taps also feed a hidden tap sequence that shows or
 * hides an extra panel. The constructor wires views before building animations, and startPulse and
 * stopPulse swap the still and pulsing record images.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;

import com.st.classiccard.solitaire.R;
import com.st.classiccard.solitaire.TextViewFontsKt;

public class HintMenuController extends ViewPresenter implements View.OnClickListener {

  /*
  hidden panel toggle: tap sequence of the ids below
  undo, redo, redo, undo, reward, reward, undo, redo
   */

  private static int sequencePos = 0;
  /**
   * The index into this array lives in the static sequencePos, so partial progress is shared by
   * every instance while the process lives.
   */
  private int[] sequenceIds = {
          R.id.hint_group_undo,
          R.id.hint_group_redo,
          R.id.hint_group_redo,
          R.id.hint_group_undo,
          R.id.hint_group_reward,
          R.id.hint_group_reward,
          R.id.hint_group_undo,
          R.id.hint_group_redo
  };

  private ImageView pulseView;
  private ImageView idleView;
  private AlphaAnimation fadeAnim;
  private ScaleAnimation scaleAnim;
  private AnimationSet pulseSet;

    public HintMenuController(LauncherPresenter host) {
    super(host);

    init();
  }

  private void init(){
    // bindGroupClicks must run before createAnimations, which takes its context from the idleView
    // found there.
    bindGroupClicks();
    bindButtons();
    createAnimations();
  }

  private void bindGroupClicks(){
    ViewGroup[] groups = {
            (ViewGroup) findView(R.id.hint_group_record),
            (ViewGroup) findView(R.id.hint_group_reward),
            (ViewGroup) findView(R.id.hint_group_undo),
            (ViewGroup) findView(R.id.hint_group_redo),
            (ViewGroup) findView(R.id.hint_group_help)
    };

    for (int i = 0; i < groups.length; i++) {
      groups[i].setOnClickListener(this);
    }

    // The record group, first in the array, holds both the still and the pulsing record images.
    idleView = (ImageView) groups[0].findViewById(R.id.record_menu_idle);
    pulseView = (ImageView) groups[0].findViewById(R.id.record_menu_pulse);

    ViewGroup menuHolder = (ViewGroup) findView(R.id.zip_content);
    TextViewFontsKt.applyFontRecursive(menuHolder);
  }

  private void bindButtons(){
    Button[] buttons = {
            (Button) findView(R.id.btn_undo),
            (Button) findView(R.id.btn_rewards),
            (Button) findView(R.id.btn_redo),
            (Button) findView(R.id.btn_secret_menu),
            (Button) findView(R.id.btn_record),
            (Button) findView(R.id.btn_help)
    };

    for (int i = 0; i < buttons.length; i++) {
      // These buttons report to the host directly, so they skip the tap sequence and the
      // input-lock check in onClick.
      buttons[i].setOnClickListener(host);
    }

  }

  public void createAnimations() {
    pulseSet = new AnimationSet(idleView.getContext(), null);
    fadeAnim = new AlphaAnimation(0.5f, 1f);
    // Scales to 1.2 around the view's centre while alpha goes from 0.5 to 1; both run 600 ms and
    // reverse forever, so one full pulse takes 1200 ms.
    scaleAnim = new ScaleAnimation(1, 1.2f, 1, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

    scaleAnim.setDuration(600);
    scaleAnim.setInterpolator(new LinearInterpolator());
    scaleAnim.setRepeatMode(ScaleAnimation.REVERSE);
    scaleAnim.setRepeatCount(Animation.INFINITE);

    fadeAnim.setDuration(600);
    fadeAnim.setInterpolator(new LinearInterpolator());
    fadeAnim.setRepeatMode(AlphaAnimation.REVERSE);
    fadeAnim.setRepeatCount(Animation.INFINITE);

    pulseSet.addAnimation(fadeAnim);
    pulseSet.addAnimation(scaleAnim);
  }

  public void startPulse() {
    pulseView.setVisibility(View.VISIBLE);
    idleView.setVisibility(View.INVISIBLE);
    pulseView.startAnimation(pulseSet);
  }

  public void stopPulse() {
    pulseView.clearAnimation();
    fadeAnim.cancel();
    scaleAnim.cancel();
    pulseView.setVisibility(View.INVISIBLE);
    idleView.setVisibility(View.VISIBLE);
  }

  @Override
  public void onClick(View v) {
    if (host == null)
      return;

    // The sequence is checked before the input lock, so taps still count toward it while input is
    // locked, even though the action is skipped.
    checkSequence(v.getId());

    if (host.isInputLocked())
      return;

    if (v.getId() == R.id.hint_group_record) {
      //handle record
      host.onRecordClicked();
    } else if (v.getId() == R.id.hint_group_reward) {
      //handle reward
      host.showRewardDialog();
    } else if (v.getId() == R.id.hint_group_undo) {
      //undo
      host.onUndoClicked();
    } else if (v.getId() == R.id.hint_group_redo) {
      //redo
      host.onRedoClicked();
    } else if (v.getId() == R.id.hint_group_help) {
      //help
      host.showMenuDialog();
    }
  }

  /**
   * A wrong tap resets to the start without counting as a first step: after undo, redo, a tap on
   * undo resets to 0, so undo must be tapped again. The eighth correct tap toggles the panel and
   * resets, so eight more toggle it back.
   */
  private void checkSequence(int id) {
    //if click is next code. advance sequence. Else reset
    if (id == sequenceIds[sequencePos]) {
      if (sequencePos == sequenceIds.length-1) {
        // toggle the hidden panel
        ViewGroup menuHolder = (ViewGroup) findView(R.id.animation_holder);
        // INVISIBLE is treated like GONE here and becomes VISIBLE.
        if (menuHolder.getVisibility() == View.VISIBLE) {
          menuHolder.setVisibility(View.GONE);
        } else {
          menuHolder.setVisibility(View.VISIBLE);
        }
        sequencePos = 0;
      } else {
        sequencePos++;
      }
    } else {
      sequencePos = 0;
    }
  }
}
