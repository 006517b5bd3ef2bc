/*
 * Filter that accepts an h_2 ad whose h() descriptor has the given type and, if a format is set,
 * an equal format string; a null format matches any format. Equality and hash use both fields.
 */
package com.startapp.sdk.json;

import com.startapp.sdk.adsbase.f.h_2;
import com.startapp.sdk.adsbase.l.z;

public final class c_2 extends f_2 {
    private final com.startapp.sdk.adsbase.f.b type;
    private final String format;

    public c_2(com.startapp.sdk.adsbase.f.b type, String format) {
        this.type = type;
        this.format = format;
    }

    @Override
    public final boolean a(Object object) {
        if (object instanceof h_2) {
            h_2 ad = (h_2) object;
            if (type == ad.h().a()) {
                // equals is called on the filter's own format, so an ad whose b() is null simply
                // fails to match instead of throwing.
                return null == format || format.equals(ad.h().b());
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
        return z.b(type, other.type) && z.b(format, other.format);
    }

    @Override
    public final int hashCode() {
        return z.a(new Object[]{type, format});
    }
}
