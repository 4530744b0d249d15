/*
 * Static helpers build a GET or a form POST and enqueue it on one shared OkHttpClient, so the
 * request runs on OkHttp's own threads. HandlerCallback turns the outcome into a Message and sends
 * it to the caller's Handler. The caller's code therefore runs on that handler's looper thread,
 * never on the network thread.
 */
package http;

import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Requests over OkHttp 3. The reply reaches the handler as what 1 with the body string in obj;
 * a failure as what 2.
 */
public class OkHttp {

    /**
     * One client for every call, so all requests share its connection pool and dispatcher threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static void httpGet(Handler handler, String url) {
        Request request = new Request.Builder().url(url).get().build();
        client.newCall(request).enqueue(new HandlerCallback(handler));
    }

    public static void httpPost(Handler handler, String url, Map<String, String> params) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Entries with a null value are left out of the form; a null map sends an empty
                // form.
                if (entry.getValue() != null) {
                    body.add(entry.getKey(), entry.getValue());
                }
            }
        }
        Request request = new Request.Builder().url(url).post(body.build()).build();
        client.newCall(request).enqueue(new HandlerCallback(handler));
    }

    private static class HandlerCallback implements Callback {
        private final Handler handler;

        HandlerCallback(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            Message msg = Message.obtain();
            msg.what = 2;
            // The exception's message, which can be null.
            msg.obj = e.getMessage();
            handler.sendMessage(msg);
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            Message msg = Message.obtain();
            try {
                if (response.isSuccessful()) {
                    msg.what = 1;
                    // The body is read whole here, before the response is closed below.
                    msg.obj = response.body().string();
                } else {
                    msg.what = 2;
                    // A non-2xx status sends its reason phrase, such as "Not Found" for 404, under
                    // what 2.
                    msg.obj = response.message();
                }
            } finally {
                // Closed even when reading the body throws; in that case the IOException
                // propagates and no message is sent.
                response.close();
            }
            handler.sendMessage(msg);
        }
    }
}
