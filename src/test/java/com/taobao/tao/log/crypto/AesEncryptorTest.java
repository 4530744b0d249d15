/*
 * Checks AesEncryptor.encrypt by decrypting its Base64 output with plain JCE AES/CBC/PKCS5Padding,
 * where the same 16 ASCII bytes serve as both key and IV, so a different key derivation shows up
 * as a padding failure or wrong text.
 */
package com.taobao.tao.log.crypto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptorTest {

    @Test
    public void keyAndIvAreTheFirstSixteenHexCharsOfTheKeysMd5() throws Exception {
        String encrypted = AesEncryptor.encrypt("hello tlog", "secret");

        // MD5("secret") = 5ebe2294ecd0e0f08eab7690d2a6ee69
        byte[] key = "5ebe2294ecd0e0f0".getBytes(StandardCharsets.US_ASCII);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        assertEquals("hello tlog", new String(cipher.doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8));
    }
}
