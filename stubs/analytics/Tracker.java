/*
 * Plain stand-in for the analytics service: records and logs each event it is handed for the
 * analytics host, and sends nothing.
 */
package analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Tracker {

    public final String host;
    public final List<String> events = new ArrayList<String>();

    public Tracker(String host) {
        this.host = host;
    }

    public void send(String category, String action, String label) {
        String event = category + "/" + action + "/" + label;
        events.add(event);
        Log.i("Analytics", host + ": " + event);
    }
}
