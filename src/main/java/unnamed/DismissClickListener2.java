package unnamed;

import android.view.View;

class DismissClickListener2 implements View.OnClickListener {
    final MagicShopDialog host;

    DismissClickListener2(MagicShopDialog host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.dismiss();
    }
}
