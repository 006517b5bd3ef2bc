// Stand-in for StartApp's flag holder: a() gives its flags.
package com.startapp.sdk.adsbase;

public interface c_2 {
    int a();
}
