/*
 * Posts a string body to a URL through a URLConnection and returns the response text as one
 * string. Errors while connecting, writing or reading are reported to the TLog monitor under the
 * message-send stage and printed instead of thrown. In that case the method returns whatever text
 * was read before the failure, which may be the empty string.
 */
package com.taobao.android.tlog.message;

import com.taobao.tao.log.TLogInitializer;
import com.taobao.tao.log.monitor.TLogStage;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLConnection;

public class HttpPoster {
    public HttpPoster() {
    }

    /**
     * Response lines are joined without separators, so a reply of "a\nb" comes back as "ab".
     */
    public static String post(String url, String body) throws Exception {
        PrintWriter out = null;
        BufferedReader in = null;
        String result = "";

        try {
            URL realUrl = new URL(url);
            URLConnection conn = realUrl.openConnection();
            conn.setRequestProperty("accept", "*/*");
            conn.setRequestProperty("connection", "Keep-Alive");
            conn.setRequestProperty("user-agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)");
            // Enabling output lets the connection send a request body, which for an HTTP URL makes
            // the request a POST.
            conn.setDoOutput(true);
            conn.setDoInput(true);
            out = new PrintWriter(conn.getOutputStream());
            out.print(body);
            // The body is flushed before the input stream is opened, so the whole request is
            // written before the response is read.
            out.flush();
            in = new BufferedReader(new InputStreamReader(conn.getInputStream()));

            String line;
            while((line = in.readLine()) != null) {
                result = result + line;
            }
        } catch (Exception e) {
            TLogInitializer.getInstance().gettLogMonitor().stageError(TLogStage.MSG_SEND, "RPC SEND ERROR", e);
            e.printStackTrace();
        } finally {
            // Closing in finally releases both streams on success and on failure, and a close
            // error is reported without replacing the result.
            try {
                if (out != null) {
                    out.close();
                }

                if (in != null) {
                    in.close();
                }
            } catch (IOException closeError) {
                TLogInitializer.getInstance().gettLogMonitor().stageError(TLogStage.MSG_SEND, "RPC SEND CLOSE ERROR", closeError);
                closeError.printStackTrace();
            }

        }

        return result;
    }
}
