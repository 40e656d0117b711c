/*
 * Reacts to a CountdownDialog for one MagicShopDialog item. It asks the shop's rewardVideo host
 * whether to hold the countdown and, when the countdown finishes, logs how the ad turned out.
 */
package unnamed;

import android.widget.Toast;

import com.st.classiccard.solitaire.R;

class MagicShopCountdownListener implements CountdownDialog.CountdownListener {
    final MagicShopDialog dialog;
    final MagicShopDialog.ShopItem callback;

    MagicShopCountdownListener(MagicShopDialog dialog, MagicShopDialog.ShopItem callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public boolean isCountdownPaused() {
        // With no host, the countdown is never reported paused; otherwise the host's showAd
        // answer for this item decides.
        return dialog.rewardVideo == null ? false : dialog.rewardVideo.showAd(callback, true);
    }

    @Override
    public void onCountdownFinished(boolean forceDismiss, boolean loaded) {
        // There are three outcomes. A forced dismiss with an ad loaded logs success. A forced
        // dismiss without one logs a failure through logEvent and shows a toast. An unforced
        // finish logs a failure through trackMagicShow.
        if (forceDismiss) {
            if (loaded) {
                EventLogger.trackMagicShow("solitaire_magicuse_ad_load_success");
            } else {
                EventLogger.logEvent("solitaire_magicuse_ad_load_faild");
                Toast.makeText(dialog.getContext(), R.string.no_ads_loaded, Toast.LENGTH_LONG).show();
            }
        } else {
            EventLogger.trackMagicShow("solitaire_magicuse_ad_load_faild");
        }
    }
}
