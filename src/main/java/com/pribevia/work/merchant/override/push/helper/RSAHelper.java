/*
 * Singleton RSA helper that generates a 1024-bit key pair on first use and keeps both keys as
 * Base64 strings in a map. The overloads without a key delegate to overloads that take a Base64
 * key, using the public key to encrypt and verify and the private key to decrypt and sign.
 * Encryption uses RSA/ECB/PKCS1Padding and signatures use SHA256withRSA. The key-taking overloads
 * log failures and return null or false instead of throwing, except for the input checks noted
 * below.
 */
package com.pribevia.work.merchant.override.push.helper;

import android.content.Context;

import com.pribevia.work.merchant.override.helper.Log;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

public class RSAHelper extends CodeHelper {
    private final String PUBLIC_KEY = "PUBLIC_KEY";
    private final String PRIVATE_KEY = "PRIVATE_KEY";
    private final int RSA_KEY_SIZE = 1024;
    private final String KEY_PROVIDER = "BC";
    private final String KEY_ALGORITHM = "RSA";
    private final String CIPHER_TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private final String SIGNATURE_ALGORITHM = "SHA256withRSA";

    private final Context mContext;
    /**
     * Holds PUBLIC_KEY and PRIVATE_KEY entries. If key generation failed the map is empty, and
     * then every default-key call fails and returns null or false.
     */
    private final Map<String, String> mKeyPairs;

    private RSAHelper() {
        mContext = AppHelper.getApplication();
        mKeyPairs = generatorKeyPair();
    }

    private static RSAHelper mInstance;

    /**
     * Synchronized so that only one instance, and so one key pair, is created; this class never
     * writes the keys out.
     */
    public static synchronized RSAHelper getInstance() {
        if (mInstance == null) {
            mInstance = new RSAHelper();
        }
        return mInstance;
    }

    /**
     * Returns a new random pair on each call without replacing mKeyPairs. The keys are stored as
     * their getEncoded bytes, X.509 for the public key and PKCS#8 for the private key, which are
     * the formats the overloads below parse back.
     */
    public Map<String, String> generatorKeyPair() {
        return new HashMap<String, String>() {
            {
                try {
                    // 创建密钥对生成器,创建密钥对生成器
                    KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance(KEY_ALGORITHM);
                    // 设置密钥对生成器的长度
                    keyPairGen.initialize(RSA_KEY_SIZE, new SecureRandom());
                    // 生成密钥对
                    KeyPair keyPair = keyPairGen.generateKeyPair();

                    put(PUBLIC_KEY, encode(keyPair.getPublic().getEncoded()));
                    put(PRIVATE_KEY, encode(keyPair.getPrivate().getEncoded()));
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        };
    }

    /**
     * 加密 data 使用公钥
     *
     * @param data 加密之前的字符串
     * @return 公钥加密, BASE64 码串
     */
    public String encryptBase64(String data) {
        return encryptBase64(mKeyPairs.get(PUBLIC_KEY), data);
    }

    /**
     * 加密 data 使用公钥
     *
     * @param data 加密之前的字符串
     * @return 公钥加密, BASE64 码串
     */
    public String encryptBase64(String key, String data) {
        // data must not be null, because getBytes runs outside any try. It uses the platform
        // default charset, as decryptBase64 does when it rebuilds the string.
        byte[] encrypt = encrypt(key, data.getBytes());
        return encrypt == null ? null : encode(encrypt);
    }

    /**
     * 解密 data, 使用私钥
     *
     * @param data 加密之后的 BASE64 格式的字符串
     * @return 解密之后的字符串
     */
    public String decryptBase64(String data) {
        return decryptBase64(mKeyPairs.get(PRIVATE_KEY), data);
    }

    /**
     * 解密 data, 使用私钥
     *
     * @param data 加密之后的 BASE64 格式的字符串
     * @return 解密之后的字符串
     */
    public String decryptBase64(String key, String data) {
        // A null or malformed Base64 data string throws here rather than returning null.
        byte[] encrypt = decrypt(key, decode(data));
        return encrypt == null ? null : new String(encrypt);
    }

    /**
     * 签名, 使用私钥
     *
     * @param data 要签名的字符串
     * @return 签名的字符串
     */
    public String signature(byte[] data) {
        return signature(mKeyPairs.get(PRIVATE_KEY), data);
    }

    /**
     * 验证签名, 使用公钥
     *
     * @param data 要验签的字符串
     * @param sign 签名的字符串
     * @return true 表示验签成功, false 表示验签失败
     */
    public boolean verify(byte[] data, String sign) {
        return verify(mKeyPairs.get(PUBLIC_KEY), data, sign);
    }

    /**
     * 加密
     *
     * @param data 要加密的字符串
     * @return 加密的字符串
     */
    public byte[] encrypt(byte[] data) {
        return encrypt(mKeyPairs.get(PUBLIC_KEY), data);
    }


    public byte[] decrypt(byte[] data) {
        return decrypt(mKeyPairs.get(PRIVATE_KEY), data);
    }

    /**
     * 加密
     *
     * @param key  公钥
     * @param data 要加密的字符串
     * @return 加密的字符串
     */
    public byte[] encrypt(String key, byte[] data) {
        byte[] encodedData = null;
        try {
            // The key factory asks for the provider named BC; if that provider is missing, this
            // returns null. With a 1024-bit key and PKCS1 padding, one call takes at most 117
            // bytes of input and yields 128 bytes; longer input fails into the catch.
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM, KEY_PROVIDER);
            Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, keyFactory.generatePublic(new X509EncodedKeySpec(decode(key))));
            encodedData = cipher.doFinal(data);
        } catch (Throwable e) {
            Log.e(e);
        }
        return encodedData;
    }

    public byte[] decrypt(String key, byte[] data) {
        byte[] decodedData = null;
        try {
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM, KEY_PROVIDER);
            Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
            // Expects a PKCS#8 private key and a single ciphertext block as produced by encrypt.
            cipher.init(Cipher.DECRYPT_MODE, keyFactory.generatePrivate(new PKCS8EncodedKeySpec(decode(key))));
            decodedData = cipher.doFinal(data);
        } catch (Throwable e) {
            Log.e(e);
        }
        return decodedData;
    }

    /**
     * 签名
     *
     * @param key  私钥
     * @param data 要签名的字符串
     * @return 签名的字符串
     */
    public String signature(String key, byte[] data) {
        String signature = null;
        try {
            // Unlike encrypt and decrypt, the key factory here uses the default provider.
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
            Signature sha256WithRSA = Signature.getInstance(SIGNATURE_ALGORITHM);
            // 初始化私钥信息，把私钥信息读入到PrivateKey中
            sha256WithRSA.initSign(keyFactory.generatePrivate(new PKCS8EncodedKeySpec(decode(key))));
            // 向签名类中添加要签名的信息
            sha256WithRSA.update(data);
            // 签名操作
            signature = encode(sha256WithRSA.sign());
        } catch (Throwable e) {
            Log.e(e);
        }
        return signature;
    }

    /**
     * 验证签名
     *
     * @param key  公钥
     * @param data 要验签的字符串
     * @param sign 签名的字符串
     * @return true 表示验签成功, false 表示验签失败
     */
    public boolean verify(String key, byte[] data, String sign) {
        // false covers both a signature mismatch and any error, such as a bad key or a malformed
        // Base64 sign.
        boolean access = false;
        try {
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
            Signature sha256WithRSA = Signature.getInstance(SIGNATURE_ALGORITHM);
            // 初始化公钥信息，把公钥读入到PublicKey中
            sha256WithRSA.initVerify(keyFactory.generatePublic(new X509EncodedKeySpec(decode(key))));
            // 向签名实例中添加要验证的信息
            sha256WithRSA.update(data);

            // 验证签名
            access = sha256WithRSA.verify(decode(sign));
        } catch (Throwable e) {
            Log.e(e);
        }
        return access;
    }
}
