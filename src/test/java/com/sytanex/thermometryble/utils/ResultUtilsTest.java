package com.sytanex.thermometryble.utils;

import com.sytanex.thermometryble.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The reply rule that every screen rests on: a refusal is shown with the server's message. */
public class ResultUtilsTest extends AppTest {

    @Test
    public void aRefusalShowsTheServersMessage() throws Exception {
        register("13800000061", "abc123");
        assertTrue(ResultUtils.onResult(post("/phoneUserController/userLogin",
                new FormBody.Builder().add("username", "13800000061").add("password", "abc124").build(), null)));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(ResultUtils.onResult(post("/phoneUserController/userLogin",
                new FormBody.Builder().add("username", "13800000061").add("password", "abc123").build(), null)));
        // An empty reply is a failure with the data error, not a crash.
        assertTrue(ResultUtils.onResult(""));
        assertEquals("数据异常", ShadowToast.getTextOfLatestToast());
    }
}
