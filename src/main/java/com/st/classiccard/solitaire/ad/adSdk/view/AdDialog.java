package com.st.classiccard.solitaire.ad.adSdk.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;

import unnamed.AdDialogHandler;
import unnamed.AdSource;

/**
 * Dialog that reports its own dismissal to the ad passed to setListener.
 */
public abstract class AdDialog extends Dialog implements DialogInterface.OnDismissListener,AdDialogHandler {

  protected Context context;
  protected AdSource ad;

  public AdDialog(@NonNull Context context, @StyleRes int themeResId) {
    super(context, themeResId);
    this.context = context;
  }

  @Override
  public void setListener(AdSource ad,int id)
  {
        this.ad = ad;
        // The dialog registers itself for dismiss events only here, so onDismiss never fires with
        // a null ad through that path.
        setOnDismissListener(this);
  }

  @Override
  public Dialog getDialog()
  {
    return this;
  }

  @Override
  public void showDialog() {
    super.show();
  }


  @Override
  public void onDismiss(DialogInterface dialogInterface)
  {
    ad.onPause();
  }
}
