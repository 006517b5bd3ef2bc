package com.startapp.sdk.json;

import com.startapp.sdk.adsbase.l.z;

public final class a extends f_2 {
    private final int a;

    public a(int mask) {
        this.a = mask;
    }

    @Override
    public boolean a(Object object) {
        if (object instanceof com.startapp.sdk.adsbase.c_2) {
            int flags = ((com.startapp.sdk.adsbase.c_2) object).a();
            return (a & flags) == flags;
        }

        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (a.class != obj.getClass()) {
            return false;
        }

        a other = (a) obj;
        return this.a == other.a;
    }

    @Override
    public int hashCode() {
        return z.a(new Object[]{a});
    }
}
