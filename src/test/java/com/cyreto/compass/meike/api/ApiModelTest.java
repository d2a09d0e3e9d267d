/*
 * Runs ApiModel requests against an in-process HttpServer that records the token header and body
 * of each request and answers every path with the JSON held in reply. setUp starts the server on a
 * free port and points ZnzRetrofitUtil at it, so each test must set reply before sending. Each
 * test then sends through ApiModel with a Result listener and blocks in await until a callback has
 * fired. It then checks what the listener got and what the server received.
 */
package com.cyreto.compass.meike.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.network.retorfit.ZnzRetrofitUtil;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Requests through ApiModel against a tiny local server that answers with a fixed envelope.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiModelTest {
    /**
     * Bound to port 0 so the system picks a free port; tearDown stops it after each test.
     */
    private HttpServer server;
    /**
     * Written by the test thread and read by the server's handler thread, hence volatile.
     */
    private volatile String reply;
    /**
     * Both stay null until a request reaches the handler, so a null receivedBody shows that
     * nothing was sent.
     */
    private volatile String receivedToken;
    private volatile String receivedBody;
    private Context context;

    /**
     * Records what the listener got.
     */
    private static class Result extends ZnzHttpListener {
        /**
         * Set last in each callback, after the other fields, so once await sees it true the
         * results are filled in.
         */
        volatile boolean done;
        JSONObject success;
        JSONObject data;
        String fail;

        @Override
        public void onSuccess(JSONObject responseOriginal) {
            super.onSuccess(responseOriginal);
            success = responseOriginal;
            // Read after super.onSuccess, which fills the inherited responseObject from the
            // envelope's data; it is null when data is not an object.
            data = responseObject;
            done = true;
        }

        @Override
        public void onFail(String error) {
            super.onFail(error);
            fail = error;
            done = true;
        }
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 asks for any free port; the real port is read back from getAddress() when
        // building the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A single context on "/" catches every path, so whichever endpoint ApiModel calls lands
        // here.
        server.createContext("/", exchange -> {
            receivedToken = exchange.getRequestHeaders().getFirst("token");
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // The whole body is drained into memory before answering, so receivedBody holds the
            // complete JSON the client sent.
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buffer = new byte[4096];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    body.write(buffer, 0, len);
                }
            }
            receivedBody = body.toString("UTF-8");
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            // The length is the UTF-8 byte count, not the character count. For example, the
            // seven-character Chinese msg in the failure test takes 21 bytes.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        context = RuntimeEnvironment.getApplication();
        // The base URL ends in "/", as Retrofit requires for relative endpoint paths.
        ZnzRetrofitUtil.init(context, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Polls up to 200 times, 25 ms apart, about 5 s in all. Each round idles the main looper,
     * because Robolectric runs anything posted to it only when the looper is idled.
     */
    private static void await(Result result) throws InterruptedException {
        for (int i = 0; i < 200 && !result.done; i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue("no callback", result.done);
    }

    private static Map<String, String> loginParams() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", "13800000001");
        params.put("certificate", "e10adc3949ba59abbe56e057f20f883e");
        return params;
    }

    @Test
    public void failureEnvelopeReachesOnFailWithServerMessage() throws Exception {
        // A nonzero code makes the envelope a failure, and its msg should reach onFail unchanged.
        reply = "{\"code\":1,\"msg\":\"账号或密码错误\",\"data\":null}";
        Result result = new Result();
        new ApiModel(context, null).requestLogin(loginParams(), result);
        await(result);

        assertEquals("账号或密码错误", result.fail);
        assertNull(result.success);
        // no token saved, so none is sent
        assertNull(receivedToken);
    }

    @Test
    public void successEnvelopeReachesOnSuccessWithDataObject() throws Exception {
        // A code of 0 with an object in data is the success case; token is read back through
        // responseObject.
        reply = "{\"code\":0,\"msg\":\"ok\",\"data\":{\"token\":\"t-1\",\"info\":{\"phone\":\"13800000001\"}}}";
        Result result = new Result();
        new ApiModel(context, null).requestLogin(loginParams(), result);
        await(result);

        assertNull(result.fail);
        assertEquals(0, result.success.getIntValue("code"));
        assertEquals("t-1", result.data.getString("token"));
        // the @Body map goes out as a JSON object
        assertEquals("13800000001", JSON.parseObject(receivedBody).getString("phone"));

        // data that is not an object leaves responseObject null
        reply = "{\"code\":0,\"msg\":\"ok\",\"data\":\"http://127.0.0.1/a.jpg\"}";
        Result plain = new Result();
        new ApiModel(context, null).requestLogin(loginParams(), plain);
        await(plain);
        assertEquals("http://127.0.0.1/a.jpg", plain.success.getString("data"));
        assertNull(plain.data);
    }

    /**
     * No reply is set because the request should never reach the server; the file path does not
     * exist in the cache dir.
     */
    @Test
    public void anImageThatCannotBeReadEndsInOnFailAndNothingIsSent() throws Exception {
        Result result = new Result();
        new ApiModel(context, null).uploadImageSingle(context.getCacheDir() + "/missing.jpg", result);
        await(result);

        assertEquals("图片处理失败", result.fail);
        assertNull(receivedBody);
    }

    @Test
    public void savedTokenGoesOutAndArraysStayArrays() throws Exception {
        // The token is saved under the key "token_znz", where the request code looks for it to
        // send as the token header.
        DataManager.getInstance(context).saveTempData("token_znz", "tok-123");
        reply = "{\"code\":0,\"msg\":\"ok\",\"data\":null}";
        Map<String, Object> params = new HashMap<>();
        params.put("content", "空调不制冷");
        // A String array in the body map must be serialized as a JSON array of two elements, not
        // as a single string.
        params.put("detailImgs", new String[]{"a.jpg", "b.jpg"});
        Result result = new Result();
        new ApiModel(context, null).requestRepair(params, result);
        await(result);

        assertEquals("tok-123", receivedToken);
        JSONObject body = JSON.parseObject(receivedBody);
        assertEquals("空调不制冷", body.getString("content"));
        assertEquals(2, body.getJSONArray("detailImgs").size());
        assertEquals("b.jpg", body.getJSONArray("detailImgs").getString(1));
    }
}
