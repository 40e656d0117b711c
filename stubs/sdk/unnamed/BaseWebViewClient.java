/* Stand-in for the Mintegral SDK's base WebViewClient (not served here). */
package unnamed;

import android.webkit.WebViewClient;

public class BaseWebViewClient extends WebViewClient {
}
