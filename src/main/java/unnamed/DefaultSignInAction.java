/*
 * Binds an ActivityPresenter to an ActivityHost; its detach does nothing.
 */
package unnamed;

public class DefaultSignInAction extends ActivityPresenter {

    public DefaultSignInAction(ActivityHost host) {
        super(host);
    }

    @Override
    public void detach() {
    }
}
