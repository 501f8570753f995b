/*
 * Fetches a timestamp over HTTP GET from the configured URL on a background thread. It stores the
 * first value of the JSON reply into the requester's params as "timeStamp", then posts
 * TimeStampReadyTask to the requester's handler after 100 ms. A non-200 status is only logged and
 * an exception is ignored; neither case posts the ready task. The HTTP client is shut down in
 * every case.
 */
package com.wellebex.winner.application.hsactivity.trade.stockprice;

import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.tools.Logger;

import java.util.Iterator;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

final class TimeStampFetchTask implements Runnable {
    final String url;
    final StockPriceRequest requester;

    TimeStampFetchTask(StockPriceRequest requester, String url) {
        this.requester = requester;
        this.url = url;
    }

    @Override
    public final void run() {
        // A new client for each run, released in the finally block.
        DefaultHttpClient client = new DefaultHttpClient();
        try {
            HttpGet get = new HttpGet(url);
            HttpResponse execute = client.execute(get);

            if (execute.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                // 读取返回的数据，注意返回的数据是JSON格式的
                String result = EntityUtils.toString(execute.getEntity(), "UTF-8");
                // A body that is not JSON throws here, and the catch below ends the task without
                // posting anything.
                JSONObject jsonObject = new JSONObject(result);

                // 提取JSONObject中的第一个数据值
                Iterator<String> keys = jsonObject.keys();
                // Only the key the iterator yields first is used. For a reply {"now":"123"},
                // params gets timeStamp = "123" as a string, whereas TimeStampHandler stores a
                // Long. An empty object stores nothing, but the ready task is still posted.
                if (keys.hasNext()) {
                    String key = keys.next();
                    requester.params.put("timeStamp", jsonObject.getString(key));
                }
                Logger.log("HttpGet方式请求成功，返回数据如下：");
                requester.handler.postDelayed( new TimeStampReadyTask(requester), 100L );
            } else {
                Logger.log("HttpGet方式请求失败");
            }
        } catch (Exception e) {
            // 请求异常时忽略
        } finally {
            // Runs after success, failure and exception alike, so connections never outlive the
            // task.
            client.getConnectionManager().shutdown();
        }
    }
}
