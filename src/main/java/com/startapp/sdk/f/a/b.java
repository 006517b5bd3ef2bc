/*
 * Turns a JSON array of objects into a one-element array. It reads one string field from each
 * object, keeps the input order, and passes the list to e_2.l, whose result becomes that single
 * element.
 */
package com.startapp.sdk.f.a;

import com.startapp.sdk.adsbase.l.z;

import e.f.a.a.e.e_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class b extends a {

    private static final String a = z.a(new int[]{});

    @Override
    public final JSONArray a(JSONArray input) throws JSONException {
        JSONArray output = new JSONArray();
        List<String> keys = new ArrayList<String>(input.length());
        for (int i = 0, count = input.length(); i < count; i++) {
            JSONObject obj = input.getJSONObject(i);
            if (obj != null) {
                // getString throws JSONException when an object lacks the field, so one incomplete
                // object aborts the whole conversion.
                keys.add(obj.getString(a));
            }
        }
        output.put(e_2.l(keys));
        return output;
    }
}
