// Stand-in for Pollfish's survey view: listens to the manager and view events, records what it shows.
package com.pollfish.internal;

import android.app.Activity;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public final class v {
    public WeakReference<Activity> b_3;
    public WeakReference<ViewGroup> c;
    public a d;
    public final w3.a e = value -> i = value;
    public final w3.a f = e;
    public final b1 g;
    public final w3 h;
    public Object i;
    public Runnable j;

    public v(b1 g, w3 h) {
        this.g = g;
        this.h = h;
        g.e().a(e);
        h.a(f);
    }

    public enum a {
        ACTIVITY, CUSTOM_LAYOUT
    }
}
