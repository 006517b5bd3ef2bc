/*
 * Filter that accepts only adsbase c_2 objects whose flag bits all lie inside a fixed mask, and
 * rejects every other object; equality and hash depend on the mask alone.
 */
package com.startapp.sdk.json;

import com.startapp.sdk.adsbase.l.z;

public final class a extends f_2 {
    private final int mask;

    public a(int mask) {
        this.mask = mask;
    }

    @Override
    public boolean a(Object object) {
        if (object instanceof com.startapp.sdk.adsbase.c_2) {
            int flags = ((com.startapp.sdk.adsbase.c_2) object).a();
            // Example: mask 6 (binary 110) accepts flags 2, 4 or 6 and rejects 3 because bit 1 is
            // outside the mask; flags 0 always pass.
            return (mask & flags) == flags;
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
        return this.mask == other.mask;
    }

    @Override
    public int hashCode() {
        return z.a(new Object[]{mask});
    }
}
