/*
 * Base matcher whose a(Object) rejects every object; d_2 overrides it.
 */
package com.startapp.sdk.json;

public class f_2 {
    public boolean a(Object object) {
        return false;
    }
}
