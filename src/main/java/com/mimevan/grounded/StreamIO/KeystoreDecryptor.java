/*
 * Turns AES-GCM ciphertext back into a UTF-8 string using the secret key held in the Android key
 * store under a fixed alias. The constructor loads the key store once; each decryptData call then
 * fetches the key, sets up a new cipher with the caller's IV and a 128-bit tag length, and decodes
 * the plaintext. Inputs are the raw IV and ciphertext bytes, such as those returned by
 * KeystoreEncryptor's getters.
 */
package com.mimevan.grounded.StreamIO;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

class KeystoreDecryptor {
    /**
     * Must equal the encryptor's alias, or getSecretKey finds no entry.
     */
    private final String ALIAS = "GroundedKey";
    private KeyStore keyStore;
    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";

    KeystoreDecryptor() throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException {
        initKeyStore();
    }

    private void initKeyStore() throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException {
        keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
        // The Android key store needs no input stream or password, so passing null just
        // initialises it for lookups.
        keyStore.load(null);
    }

    String decryptData(final byte[] encryption, final byte[] iv) throws
            UnrecoverableEntryException,
            NoSuchAlgorithmException,
            KeyStoreException,
            NoSuchProviderException,
            NoSuchPaddingException,
            InvalidKeyException,
            IOException,
            BadPaddingException,
            IllegalBlockSizeException,
            InvalidAlgorithmParameterException {

        // A new cipher on each call means no state carries over between decryptions.
        final Cipher cipher = Cipher.getInstance(TRANSFORMATION);

        // The tag length is given in bits and must match the tag the ciphertext was sealed with;
        // the IV must be the exact one the encrypting cipher produced.
        final GCMParameterSpec spec = new GCMParameterSpec(128, iv);
        cipher.init(Cipher.DECRYPT_MODE, getSecretKey(), spec);

        // doFinal checks the GCM tag first and throws a BadPaddingException subtype if the
        // ciphertext, IV or key does not match, so no partial plaintext is returned.
        return new String(cipher.doFinal(encryption), "UTF-8");
    }

    private SecretKey getSecretKey() throws NoSuchAlgorithmException, UnrecoverableEntryException, KeyStoreException {
        // getEntry returns null when the alias is absent; an entry of another kind would fail this
        // cast with a ClassCastException.
        final KeyStore.SecretKeyEntry secretKeyEntry = (KeyStore.SecretKeyEntry) keyStore.getEntry(ALIAS, null);

        if (secretKeyEntry == null) throw new KeyStoreException("No key found with the given alias.");
        return secretKeyEntry.getSecretKey();
    }
}
