// Sign-in request stand-in.
package com.google.firebase.auth;
public class ActionCodeSettings extends com.google.android.gms.internal.firebase_auth_api.a {}
