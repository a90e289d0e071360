package com.sytanex.thermometryble;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SmokeTest extends AppTest {
    @Test
    public void registeredUserGetsToken() throws Exception {
        assertEquals(false, register("13800000001", "abc123").isEmpty());
    }
}
