// Stand-in for a Pollfish event source: hands each event to its registered listeners.
package com.pollfish.internal;

import java.util.ArrayList;
import java.util.List;

public final class w3 {
    public final List<a> b = new ArrayList<>();

    public void a(a listener) {
        b.add(listener);
    }

    public void a() {
        b.clear();
    }

    public void c(a listener) {
        b.remove(listener);
    }

    public void d(Object event) {
        for (a listener : new ArrayList<>(b)) {
            listener.a(event);
        }
    }

    public interface a {
        void a(Object value);
    }
}
