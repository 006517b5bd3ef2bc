// Sign-in request stand-in.
package com.google.android.gms.internal.firebase_auth_api;
public class zzju extends a {}
