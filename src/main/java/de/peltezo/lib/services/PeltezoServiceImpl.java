/*
 * Sends requests to a remote API over HTTPS in two ways: a blocking GET whose response body comes
 * back as text, and a measure point handed to a background task without waiting for it. Both paths
 * use the one context given at construction, which feeds the request data, the URL builder and
 * each new task. checkMemberInvitation builds the URL and passes it to executeGet, which opens the
 * connection and reads the whole body, then releases the reader and connection in its finally
 * block whether it returns or throws.
 */
package de.peltezo.lib.services;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import de.peltezo.lib.model.MeasurePoint;
import de.peltezo.lib.model.tasks.MeasurePointTask;
import de.peltezo.lib.utils.IRLogger;
import de.peltezo.lib.utils.RequestData;
import de.peltezo.lib.utils.URLBuilder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * Service to interact with peltezo api
 */


public class PeltezoServiceImpl implements PeltezoService {

    private final static String TAG = PeltezoServiceImpl.class.getCanonicalName();

    private Context mContext;

    public PeltezoServiceImpl(Context context){
        mContext = context;
    }


    /**
     * Check member invitation api to receive invitation id for any member.
     * @return the response body, or null if no url could be built
     */
    @Override
    public String checkMemberInvitation() throws Exception {
        RequestData requestData = new RequestData(mContext);
        IRLogger.logDebugMessage(TAG, "Check Member Invitation");
        // A null URL ends the call with null before any connection opens, so callers must read
        // null as no request made, not as an empty body.
        String urlString = URLBuilder.buildMemberInviationUrl(mContext, requestData);
        if(urlString == null){
            return null;
        }

        URL url = new URL(urlString);

        return executeGet(url);
    }

    @Override
    public void sendMeasurePoint(MeasurePoint point) {
        // From API 11 on, plain execute runs tasks one at a time, so the thread pool executor is
        // named to let several sends overlap; each call makes a new task because a task instance
        // runs only once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new MeasurePointTask(mContext).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, point);
        } else {
            new MeasurePointTask(mContext).execute(point);
        }
    }

    /**
     * Execute get request on given url
     * @param url the url to request
     * @return the response body, one line per read line
     */
    private String executeGet(URL url) throws Exception {

        HttpsURLConnection urlConnection = null;
        BufferedReader reader = null;

        try {
            urlConnection = (HttpsURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setReadTimeout(30 * 1000);
            urlConnection.connect();
            // getInputStream throws for error statuses such as 404, so the status line below is
            // logged only after a body could be opened.
            reader = new BufferedReader(new
                    InputStreamReader(urlConnection.getInputStream()));
            StringBuilder sb = new StringBuilder();

            IRLogger.logInfoMessage(TAG, "Response: " + urlConnection.getResponseCode() + " : " + urlConnection.getResponseMessage());

            String line = null;

            while ((line = reader.readLine()) != null) {
                // readLine strips line endings, so one is put back: lines a and b return "a\nb\n",
                // and an empty body returns an empty string.
                sb.append(line + "\n");
            }

            return sb.toString();

        } finally {
            if (reader != null) {
                try {
                    // A failed close is only printed, so it neither hides the returned body nor
                    // replaces an exception thrown in the try block.
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }


}
