/*
 * Matcher that accepts an object only when it is an h_2 whose h().a() value appears in the types
 * list, overriding f_2's always-false check. Equality and hash code are both derived from that
 * list alone.
 */
package com.startapp.sdk.json;

import com.startapp.sdk.adsbase.f.h_2;
import com.startapp.sdk.adsbase.l.z;

import java.util.List;

public final class d_2 extends f_2 {
    private final List<com.startapp.sdk.adsbase.f.b> types;

    public d_2(List<com.startapp.sdk.adsbase.f.b> types) {
        this.types = types;
    }

    @Override
    public final boolean a(Object object) {
        return object instanceof h_2 && types.contains(((h_2) object).h().a());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || d_2.class != obj.getClass()) {
            return false;
        }
        return z.b(types, ((d_2) obj).types);
    }

    @Override
    public final int hashCode() {
        return z.a(new Object[]{types});
    }
}
