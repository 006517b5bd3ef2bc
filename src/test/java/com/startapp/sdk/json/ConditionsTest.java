/*
 * Tests a condition parser that reads maps and the conditions it builds. g_2.a turns a map of type
 * and params into a condition for types 1 to 4, and falls back to a plain f_2 for any malformed
 * input in the list tested. Each condition's a is then matched against flags or a type with a tag.
 * The broadcast trigger registers once, hands each matching intent to a sink with itself, and
 * stops after being unregistered.
 */
package com.startapp.sdk.json;

import static com.startapp.sdk.adsbase.f.b.BANNER;
import static com.startapp.sdk.adsbase.f.b.VIDEO;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Pair;

import com.startapp.sdk.adsbase.f.h_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ConditionsTest {
    private static f_2 parse(int type, Object params) {
        return g_2.a(Map.of("type", type, "params", params));
    }

    @Test
    public void parsesEachTypeElseBase() {
        // Type 1 takes a numeric param given as a long; the string "6" falls back to f_2.
        assertEquals(new a(6), parse(1, 6L));
        // Unknown names such as x are dropped, and a list with none left falls back to f_2.
        assertEquals(new d_2(List.of(BANNER, VIDEO)), parse(2, List.of("BANNER", "x", "VIDEO")));
        e_2 t = (b) parse(3, Map.of("action", "act", "extras", Map.of("k", 1, 2, "v")));
        assertEquals("act", t.a);
        // Only string keys are kept and their values become strings: k=1 turns into "1", while the
        // key 2 is dropped.
        assertEquals(Map.of("k", "1"), t.c);
        assertEquals(new c_2(VIDEO, "f"), parse(4, List.of("VIDEO", "f")));
        // The second item is optional and becomes null; an empty list or an unknown type name
        // falls back to f_2.
        assertEquals(new c_2(VIDEO, null), parse(4, List.of("VIDEO")));
        for (f_2 base : new f_2[]{g_2.a("x"), g_2.a(Map.of("type", 9)), parse(1, "6"), parse(2, List.of("x")),
                parse(3, Map.of("extras", Map.of())), parse(4, List.of("x")), parse(4, List.of())}) {
            assertSame(f_2.class, base.getClass());
        }
    }

    @Test
    public void conditionsMatch() {
        com.startapp.sdk.adsbase.c_2 flags = () -> 2;
        assertTrue(new a(6).a(flags));
        assertFalse(new a(5).a(flags));
        assertFalse(new a(6).a("x"));
        assertTrue(new c_2(VIDEO, "f").a(new h_2(VIDEO, "f")));
        // A null tag matches any tag of the same type, while a set tag must be equal and the type
        // must match too.
        assertTrue(new c_2(VIDEO, null).a(new h_2(VIDEO, "g")));
        assertFalse(new c_2(VIDEO, "f").a(new h_2(VIDEO, "g")));
        assertFalse(new c_2(VIDEO, "f").a(new h_2(BANNER, "f")));
        assertTrue(new d_2(List.of(BANNER)).a(new h_2(BANNER, "f")));
        assertFalse(new d_2(List.of(BANNER)).a(new h_2(VIDEO, "f")));
        assertFalse(new f_2().a(flags));
    }

    @Test
    public void broadcastTriggerHandsIntentToSink() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<Object> got = new ArrayList<>();
        b trigger = new b("test.ACTION", Map.of());
        // Unregistering before registering throws, and so does registering twice.
        assertThrows(IllegalStateException.class, () -> trigger.a(context));
        assertNotEquals(new b("other.ACTION", Map.of()), trigger);
        int hash = trigger.hashCode();
        trigger.a(context, got::add);
        // The hash must stay the same after registering, so registration does not change hashCode.
        assertEquals(hash, trigger.hashCode());
        assertThrows(IllegalStateException.class, () -> trigger.a(context, got::add));
        context.sendBroadcast(new Intent("test.ACTION"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got.size());
        // The sink must receive a Pair of the trigger and the intent it received.
        Pair<?, ?> event = (Pair<?, ?>) got.get(0);
        assertSame(trigger, event.first);
        assertEquals("test.ACTION", ((Intent) event.second).getAction());
        trigger.a(context);
        context.sendBroadcast(new Intent("test.ACTION"));
        shadowOf(Looper.getMainLooper()).idle();
        // Once unregistered, a new broadcast must add nothing.
        assertEquals(1, got.size());
    }
}
