package com.st.classiccard.solitaire.ad.adSdk.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;

import unnamed.AdDialogHandler;
import unnamed.AdSource;

/**
 * Dialog that reports its own dismissal to the listener passed to setListener.
 */
public abstract class AdDialog extends Dialog implements DialogInterface.OnDismissListener,AdDialogHandler {

  protected Context context;
  protected AdSource listener;

  public AdDialog(@NonNull Context context, @StyleRes int themeResId) {
    super(context, themeResId);
    this.context = context;
  }

  @Override
  public void setListener(AdSource listener,int id)
  {
        this.listener = listener;
        // The dialog registers itself for dismiss events only here, so onDismiss never fires with
        // a null listener through that path.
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
    listener.onPause();
  }
}
