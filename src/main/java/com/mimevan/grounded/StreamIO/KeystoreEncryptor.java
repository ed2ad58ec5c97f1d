/*
 * Encrypts a password string with AES-GCM under a key in the Android key store and returns the IV
 * and ciphertext as Base64 text. encryptText creates the key, lets the cipher choose a fresh IV,
 * stores the raw IV and ciphertext in fields that the getters expose, and returns both in a map
 * keyed "iv" and "encryption". The two-string constructor fills those fields instead by
 * Base64-decoding saved values, so the getters can pass raw bytes to the decryptor.
 */
package com.mimevan.grounded.StreamIO;

import android.os.Build;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.util.LinkedHashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

class KeystoreEncryptor {
    private final String ALIAS = "GroundedKey";
    /**
     * Raw bytes, null until encryptText runs or the two-string constructor sets them.
     */
    private byte[] encryption;
    private byte[] iv;
    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";

    KeystoreEncryptor() {

    }

    KeystoreEncryptor(String encryption, String iv) {
        // DEFAULT decoding accepts the line breaks that DEFAULT encoding inserts, so strings from
        // encryptText decode back to the same bytes.
        byte[] decodedEncryption = Base64.decode(encryption, Base64.DEFAULT);
        byte[] decodedIv = Base64.decode(iv, Base64.DEFAULT);

        this.encryption = decodedEncryption;
        this.iv = decodedIv;
    }

    LinkedHashMap<String, String> encryptText(String password) throws UnrecoverableEntryException, NoSuchAlgorithmException, KeyStoreException, NoSuchProviderException, NoSuchPaddingException, InvalidKeyException, IOException, InvalidAlgorithmParameterException, SignatureException, BadPaddingException, IllegalBlockSizeException {

        final Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // No parameter spec is passed, so the cipher picks its own random IV; a key-store key with
        // randomized encryption required by default would reject a caller-supplied one.
        cipher.init(Cipher.ENCRYPT_MODE, getSecretKey());

        // The IV is read after init and must be kept, because decryption cannot work without the
        // same IV.
        iv = cipher.getIV();

        // Insertion order is kept, so iterating yields "iv" before "encryption".
        LinkedHashMap<String, String> ivAndEncryption = new LinkedHashMap<>();

        String sIV = Base64.encodeToString(iv, Base64.DEFAULT);
        // The assignment inside the call also stores the raw result, which in GCM is the
        // ciphertext followed by the authentication tag, so it is longer than the UTF-8 input by
        // the tag length.
        String sEncryption = Base64.encodeToString(encryption = cipher.doFinal(password.getBytes("UTF-8")), Base64.DEFAULT);

        ivAndEncryption.put("iv", sIV);
        ivAndEncryption.put("encryption", sEncryption);

        return ivAndEncryption;
    }

    // Generates a new key under the alias in the Android key store; the decryptor later loads it from there.
    private SecretKey getSecretKey() throws NoSuchAlgorithmException, NoSuchProviderException, InvalidAlgorithmParameterException {
        KeyGenerator keyGenerator;
        // From API 23 the key is generated inside the key store and limited to GCM with no
        // padding, matching TRANSFORMATION; a cipher set up with another mode or padding would be
        // refused this key.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE);
            keyGenerator.init(
                    ApiHelper.newKeyGenParameterSpecBuilder(ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                            .build());
        } else {
            keyGenerator = KeyGenerator.getInstance(ANDROID_KEY_STORE);
            SecureRandom secureRandom = SecureRandom.getInstance("SHA1PRNG");
            keyGenerator.init(256, secureRandom);
        }
        // Every call stores a new key under the same alias, replacing any earlier one, so data
        // encrypted before the latest call can no longer be decrypted.
        return keyGenerator.generateKey();
    }

    /**
     * Returns the field array itself, not a copy; null for an instance built with the no-argument
     * constructor before encryptText runs.
     */
    byte[] getEncryption() {
        return encryption;
    }

    byte[] getIv() {
        return iv;
    }
}
