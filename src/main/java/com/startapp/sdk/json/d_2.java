package com.startapp.sdk.json;

import com.startapp.sdk.adsbase.f.h_2;
import com.startapp.sdk.adsbase.l.z;

import java.util.List;

public final class d_2 extends f_2 {
    private final List<com.startapp.sdk.adsbase.f.b> a;

    public d_2(List<com.startapp.sdk.adsbase.f.b> types) {
        this.a = types;
    }

    @Override
    public final boolean a(Object object) {
        return object instanceof h_2 && a.contains(((h_2) object).h().a());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || d_2.class != obj.getClass()) {
            return false;
        }
        return z.b(a, ((d_2) obj).a);
    }

    @Override
    public final int hashCode() {
        return z.a(new Object[]{a});
    }
}
