/*
 * Encrypts a string with AES in CBC mode with PKCS5 padding, using key material taken from a
 * second string, and returns the ciphertext passed through PayloadDecoder.encode.
 */
package com.taobao.tao.log.crypto;

import com.taobao.android.tlog.protocol.codec.PayloadDecoder;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptor {

    public static String encrypt(String x, String y) {
        y = KeyDigest.digest(y, "");
        // The first 16 characters serve as both key and IV; this runs outside the try, so a digest
        // shorter than 16 characters throws to the caller.
        y = y.substring(0,16);
        String r  = "";
        try {
            SecretKeySpec keySpec = new SecretKeySpec(y.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec ivspec = new IvParameterSpec(y.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivspec);
            byte[] f = cipher.doFinal(x.toString().getBytes("UTF-8"));
            r = PayloadDecoder.encode(f);

        } catch (Exception e) {
            // Any other failure returns an encoded fixed marker instead of throwing.
            r = PayloadDecoder.encode("I'm wrong!".getBytes());
        }

        return r;
    }
}
