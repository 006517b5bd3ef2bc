// Stand-in for Google's consent SDK: the form is a plain dialog whose choice reaches the listener.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;

import java.net.URL;

public class ConsentForm {
    private final Builder builder;
    private AlertDialog dialog;

    private ConsentForm(Builder builder) {
        this.builder = builder;
    }

    public void m() {
        AlertDialog.Builder b = new AlertDialog.Builder(builder.context)
                .setMessage(String.valueOf(builder.privacyUrl)).setCancelable(false);
        if (builder.personalized) b.setPositiveButton("Personalized ads", (d, w) -> choose(ConsentStatus.PERSONALIZED));
        if (builder.nonPersonalized) b.setNegativeButton("Non-personalized ads", (d, w) -> choose(ConsentStatus.NON_PERSONALIZED));
        dialog = b.show();
    }

    private void choose(ConsentStatus status) {
        n();
        // The ad-free preference passed here is always false, since this dialog has no ad-free
        // button, while the real form can offer that choice.
        if (builder.listener != null) builder.listener.a(status, false);
    }

    public void n() {
        if (dialog != null) dialog.dismiss();
    }

    public static class Builder {
        private final Context context;
        private final URL privacyUrl;
        private ConsentFormListener listener;
        private boolean personalized, nonPersonalized;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder h(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder j() {
            personalized = true;
            return this;
        }

        public Builder i() {
            nonPersonalized = true;
            return this;
        }

        public ConsentForm g() {
            return new ConsentForm(this);
        }
    }
}
