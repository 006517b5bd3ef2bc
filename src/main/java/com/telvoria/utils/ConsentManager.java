/*
 * Asks the consent library for the user's status under AdConfig.publisherId, then calls the
 * callback's onConsentReady when consent handling is done. A personalized or non-personalized
 * status continues at once. An unknown status shows the consent form when the library's h() check
 * is true, and otherwise continues too. The form calls onConsentReady after the user's choice, and
 * its c() callback closes it through closeForm.
 */
package com.telvoria.utils;

import android.content.Context;
import android.util.Log;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.consent.DebugGeography;
import com.telvoria.xurshid_rasulov.R;

import app.ads.listeners.AdCallback;

import java.net.MalformedURLException;
import java.net.URL;

public class ConsentManager {
    private Context context;
    private ConsentForm consentForm;
    private AdCallback callback;

    public ConsentManager(Context context, AdCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    private void closeForm() {
        // The form exists only after showForm has run, hence the null check.
        if (consentForm != null) consentForm.n();
    }

    public void requestConsent() {
        String[] publisherIds = {AdConfig.publisherId};
        ConsentInformation consentInformation = ConsentInformation.e(context);
        consentInformation.m(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void a(ConsentStatus consentStatus) {
                Log.d("consentStatus", consentStatus.toString());
                switch (consentStatus) {
                    case PERSONALIZED:
                        callback.onConsentReady();
                        break;
                    case NON_PERSONALIZED:
                        callback.onConsentReady();
                        break;
                    case UNKNOWN:
                        // The switch has no default, so any other status value calls neither the
                        // form nor the callback.
                        if (ConsentInformation.e(context).h())
                            showForm();
                        else
                            callback.onConsentReady();
                        break;
                }
            }

            @Override
            public void b(String s) {

            }
        });
    }

    public Boolean isInEea() {
        // True only when c() returns the EEA debug geography value.
        return ConsentInformation.e(context).c() == DebugGeography.DEBUG_GEOGRAPHY_EEA;
    }


    public void showForm() {
        URL privacyUrl = null;
        try {
            privacyUrl = new URL(context.getString(R.string.privacy_policy_url));

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        ConsentForm.Builder formBuilder = new ConsentForm.Builder(context, privacyUrl);
        formBuilder.h(new ConsentFormListener() {
            @Override
            public void a(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                Log.d("consentStatus_form", consentStatus.toString());
                callback.onConsentReady();
            }

            @Override
            public void b(String s) {
                // Consent form error.
                Log.d("errorDescription", s);
            }

            @Override
            public void d() {
            }

            @Override
            public void c() {
                closeForm();
            }
        });
        formBuilder.j();
        formBuilder.i();
        // The form is stored before m() is called, so closeForm can reach it from the listener's
        // c() callback.
        consentForm = formBuilder.g();
        consentForm.m();
    }

}
