/*
 * Holds an action string and an extras map in protected fields; both a overloads have empty bodies
 * here, and a(Object) stays f_2's false.
 */
package com.startapp.sdk.json;

import android.content.Context;

import com.startapp.sdk.f.a_2;

import java.util.Map;

public class e_2 extends f_2 {
    protected final String a;
    protected final Map<String, String> c;

    public e_2(String action, Map<String, String> extras) {
        this.a = action;
        this.c = extras;
    }

    public void a(Context context, a_2 sink) throws Exception {
    }

    public void a(Context context) throws Exception {
    }
}
