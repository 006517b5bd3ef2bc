package com.startapp.sdk.json;

import com.startapp.sdk.adsbase.f.h_2;
import com.startapp.sdk.adsbase.l.z;

public final class c_2 extends f_2 {
    private final com.startapp.sdk.adsbase.f.b a;
    private final String b;

    public c_2(com.startapp.sdk.adsbase.f.b type, String format) {
        this.a = type;
        this.b = format;
    }

    @Override
    public final boolean a(Object object) {
        if (object instanceof h_2) {
            h_2 ad = (h_2) object;
            if (a == ad.h().a()) {
                return null == b || b.equals(ad.h().b());
            }
        }

        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (c_2.class != obj.getClass()) {
            return false;
        }

        c_2 other = (c_2) obj;
        return z.b(a, other.a) && z.b(b, other.b);
    }

    @Override
    public final int hashCode() {
        return z.a(new Object[]{a, b});
    }
}
