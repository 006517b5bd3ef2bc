/*
 * Expects b.a to gather the value under one shared key from each object of an array, in order,
 * into a single nested array.
 */
package com.startapp.sdk.f.a;

import static org.junit.Assert.assertEquals;

import com.startapp.sdk.adsbase.l.z;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class ValueCollectorTest {
    @Test
    public void collectsEachObjectsValue() throws Exception {
        String key = z.a(new int[]{});
        JSONArray in = new JSONArray().put(new JSONObject().put(key, "x")).put(new JSONObject().put(key, "y"));
        assertEquals("[[\"x\",\"y\"]]", new b().a(in).toString());
    }
}
