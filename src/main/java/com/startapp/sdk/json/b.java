/*
 * Trigger that listens for broadcasts whose action is the inherited field a, between a start call
 * and a stop call, and passes each received intent to the sink paired with this trigger. Start and
 * stop must alternate: starting twice, or stopping before a start, throws IllegalStateException.
 * Equality and hash use the inherited a and c fields.
 */
package com.startapp.sdk.json;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Pair;

import com.startapp.sdk.adsbase.l.z;
import com.startapp.sdk.f.a_2;

import java.util.Map;

public class b extends e_2 {
    private BroadcastReceiver receiver;

    public b(String action, Map<String, String> extras) {
        super(action, extras);
    }

    @Override
    public final void a(Context context, final a_2 sink) throws Exception {
        super.a(context, sink);
        // The receiver field doubles as the started flag; super.a has already run, so its effects
        // happen even when this throws.
        if (receiver != null) {
            throw new IllegalStateException();
        }

        final b trigger = this;
        // The filter matches on the action string only, so any extras on an incoming intent are
        // not checked here before it reaches the sink.
        context.registerReceiver(receiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                sink.a(new Pair(trigger, intent));
            }
        }, new IntentFilter(a));
    }

    @Override
    public final void a(Context context) throws Exception {
        super.a(context);
        if (receiver == null) {
            throw new IllegalStateException();
        }

        // Unregistering and then clearing the field returns the trigger to its stopped state, so
        // it can be started again.
        context.unregisterReceiver(receiver);
        receiver = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (b.class != obj.getClass()) {
            return false;
        }

        b other = (b) obj;
        return z.b(a, other.a) && z.b(c, other.c);
    }

    @Override
    public int hashCode() {
        return z.a(new Object[]{a, c});
    }

}
