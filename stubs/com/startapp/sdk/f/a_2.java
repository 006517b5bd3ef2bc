// Stand-in for StartApp's event sink.
package com.startapp.sdk.f;

public interface a_2 {
    void a(Object event);
}
