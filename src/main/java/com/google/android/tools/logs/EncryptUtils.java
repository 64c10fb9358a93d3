package com.google.android.tools.logs;

import android.util.Base64;

import com.google.android.tools.data.JsonKey;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class EncryptUtils {
    public static final String desKeys = JsonKey.KEY_CODE;

    /** Base64 of DES/ECB/PKCS5Padding over UTF-8 text; throws when it does not decrypt */
    public static String decrypt(String data, String key) throws Exception {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, factory.generateSecret(new DESKeySpec(key.getBytes("UTF-8"))));
        return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), "UTF-8");
    }
}
