/*
 * Builds a salt and sign pair that Gson serialises under "salt" and "sign". The constructor stores
 * a random number as a decimal string and stores its digest as the sign.
 */
package com.telvoria.utils;

import android.util.Base64;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public class RequestSigner {

    @Expose
    @SerializedName("salt")
    private String salt;

    @Expose
    @SerializedName("sign")
    private String sign;

    public RequestSigner() {
        this.salt = randomSalt() + "";
        // If digest fails, sign stays null and Gson omits it by default.
        this.sign = digest(salt);
    }

    private int randomSalt() {
        SecureRandom r = new SecureRandom();
        // nextInt(900) yields 0 to 899, so the salt is one to three digits, for example "0" or
        // "899".
        return r.nextInt(900);
    }

    public static String encodeBase64(String value) {
        // Base64.DEFAULT inserts line breaks into the output, including a trailing newline.
        byte[] encoded = Base64.encode(value.getBytes(), Base64.DEFAULT);
        return new String(encoded);
    }

    /**
     * Hashes the string's default-charset bytes and appends one formatted piece per digest byte.
     * If getInstance throws NoSuchAlgorithmException, the trace is printed and null is returned.
     */
    public static String digest(String value) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            digest.update(value.getBytes());
            byte[] messageDigest = digest.digest();

            StringBuilder hexString = new StringBuilder();
            for (int i = 0; i < messageDigest.length; i++)
                hexString.append(String.format("", messageDigest[i]));
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }
}
