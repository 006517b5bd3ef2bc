/*
 * Abstract type whose one method turns a JSONArray into another and may throw JSONException.
 */
package com.startapp.sdk.f.a;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class a {
    public abstract JSONArray a(JSONArray input) throws JSONException;
}
