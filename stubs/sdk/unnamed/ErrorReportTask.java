/* Stand-in for the IronSource SDK's error report task (not served here): the SDK's report service is
   outside, so each report URL goes to the log. */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

public class ErrorReportTask extends AsyncTask<String, Void, Void> {

    @Override
    protected Void doInBackground(String... urls) {
        for (String url : urls) {
            Log.i("ErrorReportTask", "report: " + url);
        }
        return null;
    }
}
