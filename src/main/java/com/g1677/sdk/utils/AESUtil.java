/*
 * Static AES helper that encrypts and decrypts byte arrays using shared static settings (mode,
 * key, IV, key size, Base64 flag); the setters change these for every later call. The one-argument
 * methods pass those settings to the explicit-argument versions. The plain pair uses the key bytes
 * directly. The RNG pair instead seeds SHA1PRNG with the key bytes to generate a keySize-bit key,
 * and encryptRNG URL-encodes its output, which decryptRNG undoes first. For modes containing
 * "NoPadding", input is zero-filled to the block size before encryption and cut at the first zero
 * byte after decryption.
 */
package com.g1677.sdk.utils;

import android.util.Base64;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AESUtil {
    /**
     * 算法
     */
    private static final String ALGORITHM = "AES";
    /**
     * 模式
     */
    private static String MODE = "ECB/PKCS5Padding";
    /**
     * 密钥长度
     */
    private static int KEYSIZE = 128;
    /**
     * 密钥
     */
    public static byte[] KEY = "YOUR_AES_KEY_16B".getBytes();
    /**
     * 向量
     */
    private static byte[] IV;
    /**
     * base64是否开启
     */
    private static boolean base64Enable = true;

    /**
     * 设置向量
     *
     * @param newIV 向量
     */
    public static void setIV(byte[] newIV) {
        // A null IV (the default) makes every init skip IvParameterSpec. Under the JCE, a mode
        // such as ECB rejects an IV at init, so set a non-null IV only together with a mode that
        // takes one, such as CBC with 16 bytes.
        IV = newIV;
    }

    /**
     * 设置模式
     *
     * @param newMode 模式
     */
    public static void setMode(String newMode) {
        // The new mode also drives the "NoPadding" checks that decide the zero fill and the cut in
        // all four operations.
        MODE = newMode;
    }

    /**
     * 设置密钥
     *
     * @param newKey 密钥
     */
    public static void setKey(byte[] newKey) {
        // The plain encrypt/decrypt need a key of 16, 24 or 32 bytes. The RNG variants accept any
        // length, because the key is only a seed.
        KEY = newKey;
    }

    /**
     * 设置密钥长度
     *
     * @param newKeysize 密钥长度
     */
    public static void setKeySize(int newKeysize) {
        // Read only by the RNG variants, as the bit length of the derived key; AES accepts 128,
        // 192 or 256.
        KEYSIZE = newKeysize;
    }

    /**
     * base64是否开启
     *
     * @param baseEnable base64是否开启
     */
    public static void setBase64Enable(boolean baseEnable) {
        // Encryption and decryption must use the same flag, because decrypt only Base64-decodes
        // when it is set.
        base64Enable = baseEnable;
    }

    /**
     * 加密
     *
     * @param data 源类容
     * @return 加密结果
     * @throws Exception 异常
     */
    public static byte[] encrypt(byte[] data) throws Exception {

        return encrypt(data, KEY, IV, base64Enable);
    }

    /**
     * 加密
     *
     * @param data 源类容
     * @param key  密钥
     * @param IV   向量
     * @return 加密结果
     * @throws Exception 异常
     */
    public static byte[] encrypt(byte[] data, byte[] key, byte[] IV, boolean isBase64)
            throws Exception {

        // 获得密钥
        SecretKeySpec secretKey = new SecretKeySpec(key, ALGORITHM);

        // 创建密码器
        Cipher cipher = Cipher.getInstance(ALGORITHM + "/" + MODE);
        /*
         * 初始化密码器 加密模式
         */
        if (IV != null) {
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(IV));
        } else {
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        }

        // Block alignment is needed here because a NoPadding cipher rejects input that is not a
        // whole number of blocks; for example, 20 bytes with block size 16 become 32.
        data = MODE.contains("NoPadding") ? fixNoPadding(cipher, data) : data;
        byte[] result = cipher.doFinal(data);
        if (isBase64) {
            // NO_WRAP keeps the Base64 text on one line with no line breaks.
            result = Base64.encode(result, Base64.NO_WRAP);
        }

        return result;
    }

    /**
     * 使用SecureRandom类加密
     *
     * @param data 源类容
     * @return 加密结果
     * @throws Exception 异常
     */
    public static byte[] encryptRNG(byte[] data) throws Exception {
        return encryptRNG(data, KEYSIZE, KEY, IV, base64Enable);
    }

    /**
     * 使用SecureRandom类加密
     *
     * @param data    源类容
     * @param keySize 密钥长度
     * @param key     密钥
     * @param IV      向量
     * @return 加密结果
     * @throws Exception
     */
    public static byte[] encryptRNG(byte[] data, int keySize, byte[] key, byte[] IV, boolean isBase64) throws Exception {
        KeyGenerator kgen = KeyGenerator.getInstance(ALGORITHM);
        // The same seed yields the same key bytes, which is how decryptRNG rebuilds the exact key
        // without it being stored.
        kgen.init(keySize, seededRandom(key));
        SecretKey skey = kgen.generateKey();
        byte[] newKey = skey.getEncoded();
        SecretKeySpec secretKey = new SecretKeySpec(newKey, ALGORITHM);
        // 创建密码器
        Cipher cipher = Cipher.getInstance(ALGORITHM + "/" + MODE);
        /*
         * 初始化密码器 加密模式
         */
        if (IV != null) {
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(IV));
        } else {
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        }
        data = MODE.contains("NoPadding") ? fixNoPadding(cipher, data) : data;
        byte[] result = cipher.doFinal(data);
        if (isBase64) {
            result = Base64.encode(result, Base64.NO_WRAP);
        }
        // Base64 characters '+', '/' and '=' become "%2B", "%2F" and "%3D", so the result can sit
        // in a URL or form field.
        String str = URLEncoder.encode(new String(result), "utf-8");
        return str.getBytes();
    }


    // SUN's seeded SHA1PRNG gives the same key for the same seed, so decryptRNG can rebuild it
    // (the default provider's SHA1PRNG ignores the seed).
    private static SecureRandom seededRandom(byte[] key) throws Exception {
        SecureRandom random = SecureRandom.getInstance("SHA1PRNG", "SUN");
        random.setSeed(key);
        return random;
    }

    /**
     * 填充补位数据
     *
     * @param cipher Cipher
     * @param data   原始数据
     * @return 补齐到块长度的数据
     */
    private static byte[] fixNoPadding(Cipher cipher, byte[] data) {
        int blockSize = cipher.getBlockSize();
        int length = data.length;
        if (length % blockSize != 0) {
            // Rounds up to the next block multiple, e.g. 20 with block 16 adds 12 to give 32. A
            // length of 32 is left unchanged, and empty input stays empty.
            length += (blockSize - (length % blockSize));
        }
        byte[] tmp = new byte[length];
        // New arrays are zero-filled, so the added tail is all zero bytes, which cutPadding later
        // finds.
        System.arraycopy(data, 0, tmp, 0, data.length);
        return tmp;
    }


    /**
     * 解密
     *
     * @param data 解密类容
     * @return 解密结果
     * @throws Exception 异常
     */
    public static byte[] decrypt(byte[] data) throws Exception {

        return decrypt(data, KEY, IV, base64Enable);
    }

    /**
     * 解密
     *
     * @param data 解密类容
     * @param key  密钥
     * @param IV   向量
     * @return 解密结果
     * @throws Exception 异常
     */
    public static byte[] decrypt(byte[] data, byte[] key, byte[] IV, boolean isBase64) throws Exception {

        // 获得密钥
        SecretKeySpec secretKey = new SecretKeySpec(key, ALGORITHM);

        // 创建密码器
        Cipher cipher = Cipher.getInstance(ALGORITHM + "/" + MODE);
        /*
         * 初始化密码器 解密模式
         */

        if (IV != null) {
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(IV));
        } else {
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
        }

        // The Base64 decode runs before doFinal, mirroring encrypt, which encodes after doFinal.
        if (isBase64) {
            data = Base64.decode(data, Base64.NO_WRAP);
        }
        byte[] result = cipher.doFinal(data);
        // Removes the zero fill that fixNoPadding added, provided the same mode is set as at
        // encryption.
        if (MODE.contains("NoPadding")) {
            result = cutPadding(result);
        }
        return result;
    }

    /**
     * 使用SecureRandom类解密
     *
     * @param data 源类容
     * @return 解密结果
     * @throws Exception 异常
     */
    public static byte[] decryptRNG(byte[] data) throws Exception {
        return decryptRNG(data, KEYSIZE, KEY, IV, base64Enable);
    }

    /**
     * 使用SecureRandom类解密
     *
     * @param data    源类容
     * @param keySize 密钥长度
     * @param key     密钥
     * @param IV      向量
     * @return 解密结果
     * @throws Exception
     */
    public static byte[] decryptRNG(byte[] data, int keySize, byte[] key, byte[] IV, boolean isBase64) throws Exception {
        KeyGenerator kgen = KeyGenerator.getInstance(ALGORITHM);
        kgen.init(keySize, seededRandom(key));
        SecretKey skey = kgen.generateKey();
        byte[] newKey = skey.getEncoded();
        SecretKeySpec secretKey = new SecretKeySpec(newKey, ALGORITHM);
        // 创建密码器
        Cipher cipher = Cipher.getInstance(ALGORITHM + "/" + MODE);
        /*
         * 初始化密码器 解密模式
         */
        if (IV != null) {
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(IV));
        } else {
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
        }

        // encryptRNG URL-encodes its result
        data = URLDecoder.decode(new String(data), "utf-8").getBytes();
        // After URL decoding, the bytes are the Base64 text that encryptRNG produced.
        if (isBase64) {
            data = Base64.decode(data, Base64.NO_WRAP);
        }

        byte[] result = cipher.doFinal(data);
        if (MODE.contains("NoPadding")) {
            result = cutPadding(result);
        }
        return result;
    }


    /**
     * 去掉加密的补位数据
     *
     * @param data 加密数据
     * @return 去掉补位后的数据
     */
    private static byte[] cutPadding(byte[] data) {
        // ISO-8859-1 maps each byte to one char, so the index is a byte count
        int index = new String(data, StandardCharsets.ISO_8859_1).indexOf("\0");
        // Cuts at the first zero byte, e.g. "abc" followed by 13 zeros gives 3 bytes. Plaintext
        // sent through a NoPadding mode must therefore hold no zero byte of its own, or it comes
        // back cut there.
        if (index != -1) {
            byte[] tmp = new byte[index];
            System.arraycopy(data, 0, tmp, 0, tmp.length);
            return tmp;
        } else {
            return data;
        }
    }


}
