package com.galrero.contractor.utils

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.GeneralSecurityException
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey
import javax.crypto.Cipher

/**
 * Encrypts the stored credentials with an RSA key pair kept in the device keystore. Only the
 * cipher that a recognised finger unlocks can decrypt them.
 */
class Encrypticon(private val keyStore: KeyStore,
                  private val keyPairGenerator: KeyPairGenerator,
                  private val cipher: Cipher) {

    companion object {
        private const val KEY_ALIAS = "credentials"
    }

    /**
     * Encrypts with the public key, on a cipher of its own so the decrypting cipher keeps its state.
     */
    fun encrypt(text: String): String {
        val encryptCipher = Cipher.getInstance(cipher.algorithm)
        encryptCipher.init(Cipher.ENCRYPT_MODE, getPublicKey())
        return Base64.encodeToString(encryptCipher.doFinal(text.toByteArray()), Base64.NO_WRAP)
    }

    /**
     * Null when the cipher cannot decrypt the value.
     */
    fun decrypt(cipher: Cipher, encrypted: String): String? {
        return try {
            String(cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP)))
        } catch (e: GeneralSecurityException) {
            null
        }
    }

    /**
     * The cipher set up to decrypt with the private key, for a fingerprint CryptoObject.
     */
    fun getDecryptCipher(): Cipher {
        createKeyPairIfMissing()
        cipher.init(Cipher.DECRYPT_MODE, keyStore.getKey(KEY_ALIAS, null) as PrivateKey)
        return cipher
    }

    private fun getPublicKey(): PublicKey {
        createKeyPairIfMissing()
        return keyStore.getCertificate(KEY_ALIAS).publicKey
    }

    private fun createKeyPairIfMissing() {
        if (!keyStore.containsAlias(KEY_ALIAS)) {
            keyPairGenerator.initialize(KeyGenParameterSpec.Builder(KEY_ALIAS,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                    .setUserAuthenticationRequired(true)
                    .build())
            keyPairGenerator.generateKeyPair()
        }
    }
}
