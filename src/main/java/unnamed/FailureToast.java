/*
 * Runnable that shows a short toast with the failure message, using the manager's application
 * context.
 */
package unnamed;

import android.widget.Toast;

class FailureToast implements Runnable{
    final AbTestManager owner;
    final String message;

    FailureToast(AbTestManager owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(owner.appContext, "请求AB数据失败，原因：" + message, Toast.LENGTH_SHORT).show();
    }
}
