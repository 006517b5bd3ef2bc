/*
 * Client-side proxy for the remote interface named in the constructor: it implements w1 by turning
 * every call into a Parcel plus an integer code. Every method follows the same steps. It gets a
 * new Parcel from p(), writes its String arguments with writeString in parameter order, writes any
 * object argument with c2.c, writes the callback with c2.b last, and hands the code and Parcel to
 * r. A Parcel is read back in the order it was written, so each method's write order and code must
 * match the service's definition of that call. Every method declares RemoteException, and none
 * catches it.
 */
package com.google.firebase.auth.p.a;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.firebase_auth_api.b0;
import com.google.android.gms.internal.firebase_auth_api.c2;
import com.google.android.gms.internal.firebase_auth_api.zzjs;
import com.google.android.gms.internal.firebase_auth_api.zzju;
import com.google.android.gms.internal.firebase_auth_api.zzjw;
import com.google.android.gms.internal.firebase_auth_api.zzjy;
import com.google.android.gms.internal.firebase_auth_api.zzka;
import com.google.android.gms.internal.firebase_auth_api.zzkc;
import com.google.android.gms.internal.firebase_auth_api.zzke;
import com.google.android.gms.internal.firebase_auth_api.zzkg;
import com.google.android.gms.internal.firebase_auth_api.zzki;
import com.google.android.gms.internal.firebase_auth_api.zzkk;
import com.google.android.gms.internal.firebase_auth_api.zzkm;
import com.google.android.gms.internal.firebase_auth_api.zzko;
import com.google.android.gms.internal.firebase_auth_api.zzkq;
import com.google.android.gms.internal.firebase_auth_api.zzks;
import com.google.android.gms.internal.firebase_auth_api.zzku;
import com.google.android.gms.internal.firebase_auth_api.zzkw;
import com.google.android.gms.internal.firebase_auth_api.zzky;
import com.google.android.gms.internal.firebase_auth_api.zzla;
import com.google.android.gms.internal.firebase_auth_api.zzlc;
import com.google.android.gms.internal.firebase_auth_api.zzle;
import com.google.android.gms.internal.firebase_auth_api.zzlg;
import com.google.android.gms.internal.firebase_auth_api.zzli;
import com.google.android.gms.internal.firebase_auth_api.zzlk;
import com.google.android.gms.internal.firebase_auth_api.zzlm;
import com.google.android.gms.internal.firebase_auth_api.zzlo;
import com.google.android.gms.internal.firebase_auth_api.zzlq;
import com.google.android.gms.internal.firebase_auth_api.zzls;
import com.google.android.gms.internal.firebase_auth_api.zzlu;
import com.google.android.gms.internal.firebase_auth_api.zzlw;
import com.google.android.gms.internal.firebase_auth_api.zzly;
import com.google.android.gms.internal.firebase_auth_api.zzma;
import com.google.android.gms.internal.firebase_auth_api.zzmc;
import com.google.android.gms.internal.firebase_auth_api.zznt;
import com.google.android.gms.internal.firebase_auth_api.zzoi;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.UserProfileChangeRequest;

/**
 * The class is final and its constructor is package-private, so instances can only be made by code
 * in this package that already holds an IBinder.
 */
public final class z1 extends b0 implements w1 {
    z1(IBinder iBinder) {
        // Hands the binder and the remote interface name to the superclass; this class adds no
        // fields of its own, so calls share no state here.
        super(iBinder, "com.google.firebase.auth.api.internal.IFirebaseAuthService");
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void m4(String rawEmail, final v1 authCallback) throws RemoteException {
        // p() is called anew in every method and the Parcel is never kept in a field, so no two
        // calls write into the same Parcel.
        Parcel p = p();
        p.writeString(rawEmail);
        // In every method of this class the callback is the final value written, after all data
        // arguments.
        c2.b(p, authCallback);
        // Nothing is written after the Parcel is handed to r, so a new argument has to be written
        // before the callback line and before this call, in the position the receiver expects.
        r(1, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void m2(String idToken, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        p.writeString(idToken);
        c2.b(p, authCallback);
        r(2, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void u2(String idToken, UserProfileChangeRequest userProfileChangeRequest, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        p.writeString(idToken);
        c2.c(p, userProfileChangeRequest);
        c2.b(p, authCallback);
        r(4, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void P0(String rawEmail, String password, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        p.writeString(rawEmail);
        p.writeString(password);
        c2.b(p, authCallback);
        r(5, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void g1(String code, String password, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        p.writeString(code);
        p.writeString(password);
        c2.b(p, authCallback);
        r(6, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void Y(String idToken, String password, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        p.writeString(idToken);
        p.writeString(password);
        c2.b(p, authCallback);
        r(7, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void l0(String refreshToken, String grantType, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        p.writeString(refreshToken);
        p.writeString(grantType);
        c2.b(p, authCallback);
        r(8, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void K1(String rawEmail, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        p.writeString(rawEmail);
        c2.b(p, authCallback);
        r(9, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void W2(String token, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        p.writeString(token);
        c2.b(p, authCallback);
        r(10, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void T3(String rawEmail, String password, String displayName, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        p.writeString(rawEmail);
        p.writeString(password);
        p.writeString(displayName);
        c2.b(p, authCallback);
        r(11, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void l1(String idToken, zzoi request, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        p.writeString(idToken);
        c2.c(p, request);
        c2.b(p, authCallback);
        r(12, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void Q2(String rawEmail, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        p.writeString(rawEmail);
        c2.b(p, authCallback);
        r(13, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void t2(String verificationId, String verificationCode, v1 authCallback) throws RemoteException {
        Parcel p = p();
        p.writeString(verificationId);
        p.writeString(verificationCode);
        c2.b(p, authCallback);
        r(14, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void x2(String idToken, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        p.writeString(idToken);
        c2.b(p, authCallback);
        r(15, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void g5(final v1 authCallback) throws RemoteException {
        Parcel p = p();
        c2.b(p, authCallback);
        r(16, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void p0(String code, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        p.writeString(code);
        c2.b(p, authCallback);
        r(17, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void c0(String rawEmail, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        p.writeString(rawEmail);
        c2.b(p, authCallback);
        r(18, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void b1(String idToken, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        p.writeString(idToken);
        c2.b(p, authCallback);
        r(19, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void L2(String code, String password, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        p.writeString(code);
        p.writeString(password);
        c2.b(p, authCallback);
        r(21, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void H5(zznt request, final v1 authCallback) throws RemoteException {
        // Object-only layout: nothing but the request and the callback is written, so the request
        // object carries all the inputs for code 22.
        Parcel p = p();
        c2.c(p, request);
        c2.b(p, authCallback);
        r(22, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void d0(PhoneAuthCredential credential, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        c2.c(p, credential);
        c2.b(p, authCallback);
        r(23, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void g2(String idToken, PhoneAuthCredential credential, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        p.writeString(idToken);
        c2.c(p, credential);
        c2.b(p, authCallback);
        r(24, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void u0(String idToken, ActionCodeSettings settings, v1 authCallback) throws RemoteException {
        Parcel p = p();
        // u0, g0 and e3 share the layout of a string, an ActionCodeSettings and the callback. They
        // differ only in their codes, 25, 26 and 28.
        p.writeString(idToken);
        c2.c(p, settings);
        c2.b(p, authCallback);
        r(25, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void g0(String rawEmail, ActionCodeSettings settings, v1 authCallback) throws RemoteException {
        Parcel p = p();
        p.writeString(rawEmail);
        c2.c(p, settings);
        c2.b(p, authCallback);
        r(26, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void F4(EmailAuthCredential credential, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        c2.c(p, credential);
        c2.b(p, authCallback);
        r(29, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void i5(String rawEmail, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        p.writeString(rawEmail);
        c2.b(p, authCallback);
        r(27, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void e3(String rawEmail, ActionCodeSettings settings, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        p.writeString(rawEmail);
        c2.c(p, settings);
        c2.b(p, authCallback);
        r(28, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void F0(String rawEmail, v1 authCallback) throws RemoteException {
        Parcel p = p();
        p.writeString(rawEmail);
        c2.b(p, authCallback);
        r(20, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void K3(zzli request, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        c2.c(p, request);
        c2.b(p, authCallback);
        r(102, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void b3(zzls request, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        c2.c(p, request);
        c2.b(p, authCallback);
        r(133, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void T4(zzma request, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        c2.c(p, request);
        c2.b(p, authCallback);
        r(104, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void n3(zzju request, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        c2.c(p, request);
        c2.b(p, authCallback);
        r(105, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void D4(zzkm request, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        c2.c(p, request);
        c2.b(p, authCallback);
        r(109, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void D5(zzjw request, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        c2.c(p, request);
        c2.b(p, authCallback);
        r(106, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void M5(zzki request, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        c2.c(p, request);
        c2.b(p, authCallback);
        r(134, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void K0(zzku request, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        c2.c(p, request);
        c2.b(p, authCallback);
        r(115, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void I0(zzjs request, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        c2.c(p, request);
        c2.b(p, authCallback);
        r(120, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void o3(zzka request, v1 authCallback) throws RemoteException {
        Parcel p = p();
        c2.c(p, request);
        c2.b(p, authCallback);
        r(121, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void G5(zzle request, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        c2.c(p, request);
        c2.b(p, authCallback);
        r(116, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void O1(zzjy request, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        c2.c(p, request);
        c2.b(p, authCallback);
        r(119, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void N4(zzks request,final v1 authCallback) throws RemoteException {
        Parcel p = p();
        c2.c(p, request);
        c2.b(p, authCallback);
        r(124, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void x3(zzly request, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        c2.c(p, request);
        c2.b(p, authCallback);
        r(114, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void Q4(zzlu request, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        c2.c(p, request);
        c2.b(p, authCallback);
        r(131, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void w3(zzlc request, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        c2.c(p, request);
        c2.b(p, authCallback);
        r(127, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void N0(zzlw request, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        c2.c(p, request);
        c2.b(p, authCallback);
        r(113, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void M0(zzla request, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        c2.c(p, request);
        c2.b(p, authCallback);
        r(122, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void Q1(zzlg request, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        c2.c(p, request);
        c2.b(p, authCallback);
        r(103, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void F5(zzky request, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        c2.c(p, request);
        c2.b(p, authCallback);
        r(128, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void i2(zzlm request, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        c2.c(p, request);
        c2.b(p, authCallback);
        r(129, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void y0(zzlq request, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        c2.c(p, request);
        c2.b(p, authCallback);
        r(130, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void A3(zzoi request, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        c2.c(p, request);
        c2.b(p, authCallback);
        r(3, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void P1(zzke request, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        c2.c(p, request);
        c2.b(p, authCallback);
        r(117, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void G3(zzkg request, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        c2.c(p, request);
        c2.b(p, authCallback);
        r(132, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void E4(zzlo request, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        c2.c(p, request);
        c2.b(p, authCallback);
        r(123, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void r3(zzkw request, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        c2.c(p, request);
        c2.b(p, authCallback);
        r(126, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void f2(zzkk request, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        c2.c(p, request);
        c2.b(p, authCallback);
        r(101, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void x0(zzko request, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        c2.c(p, request);
        c2.b(p, authCallback);
        r(111, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void E5(zzkc request, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        c2.c(p, request);
        c2.b(p, authCallback);
        r(107, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void Y2(zzkq request, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        c2.c(p, request);
        c2.b(p, authCallback);
        r(112, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void P5(zzlk request, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        c2.c(p, request);
        c2.b(p, authCallback);
        r(108, p);
    }

    @Override // com.google.firebase.auth.p.a.w1
    public final void Q0(zzmc request, final v1 authCallback) throws RemoteException {
        Parcel p = p();
        c2.c(p, request);
        c2.b(p, authCallback);
        r(135, p);
    }

}
