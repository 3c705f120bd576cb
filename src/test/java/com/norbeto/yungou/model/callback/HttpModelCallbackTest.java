/*
 * Runs JSON bodies through HttpModelCallback's two steps, parsing and then delivery, to a
 * ModelCallback that records each call it gets in one shared StringBuilder, so each test checks a
 * single string. The tests check three cases: result 1 reaches onSucceed with the parsed data, any
 * other result reaches onFailure with that code and the body's "massage" text, and an empty body
 * reaches onFailure with HttpCallback.PARSE_FAILURE.
 */
package com.norbeto.yungou.model.callback;

import com.norbeto.yungou.http.HttpCallback;
import com.norbeto.yungou.model.bean.BaseUser;
import com.norbeto.yungou.model.bean.ObjectResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HttpModelCallbackTest {

    /**
     * Shared by every answer call in a test, so a test that feeds more than one body must clear it
     * between them, or the records run together.
     */
    private final StringBuilder seen = new StringBuilder();

    /** Feeds a body through HttpModelCallback to a ModelCallback, as the model classes join them. */
    private void answer(String body) {
        HttpModelCallback<ObjectResult<BaseUser>> callback = new HttpModelCallback<>(new ModelCallback<ObjectResult<BaseUser>>() {
            @Override
            public void onSucceed(ObjectResult<BaseUser> response) {
                seen.append("succeed:").append(response.getData().getUid());
            }

            @Override
            public void onFailure(int code, String message) {
                seen.append("failure:").append(code).append(':').append(message);
            }
        });
        // The response is built locally with a fixed 200 status, so the outcome is decided by the
        // JSON body alone.
        Response response = new Response.Builder().request(new Request.Builder().url("http://shop.example/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
        // Parsing comes first and its result goes straight to onResponse on this thread, so no
        // request is made and the recording is finished when answer returns.
        callback.onResponse(callback.parseNetworkResponse(response));
    }

    @Test
    public void resultOneSucceedsOtherCodesFailWithTheirMassage() {
        answer("{\"result\":1,\"massage\":\"登录成功\",\"data\":{\"uid\":\"17\"}}");
        assertEquals("succeed:17", seen.toString());
        // Clears the first record so the next assertion sees only the failure.
        seen.setLength(0);
        answer("{\"result\":10007,\"massage\":\"请先登录\"}");
        assertEquals("failure:10007:请先登录", seen.toString());
    }

    @Test
    public void emptyBodyIsAParseFailure() {
        answer("");
        assertEquals("failure:" + HttpCallback.PARSE_FAILURE + ":数据解析错误", seen.toString());
    }
}
