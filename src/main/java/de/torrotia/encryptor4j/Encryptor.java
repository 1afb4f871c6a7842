package de.torrotia.encryptor4j;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;

/**
 * Streams data through AES in CTR mode; each encrypted stream starts with its random 16-byte IV.
 */
public class Encryptor {

    private static final String TRANSFORMATION = "AES/CTR/NoPadding";
    private static final int IV_LENGTH = 16;

    private final Key key;

    public Encryptor(Key key) {
        this.key = key;
    }

    /**
     * Writes the IV to the stream and returns a stream that encrypts what is written to it.
     */
    public OutputStream wrapOutputStream(OutputStream outputStream) throws GeneralSecurityException, IOException {
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
        outputStream.write(iv);
        return new CipherOutputStream(outputStream, cipher);
    }

    /**
     * Reads the IV from the stream and returns a stream that decrypts the rest.
     */
    public InputStream wrapInputStream(InputStream inputStream) throws GeneralSecurityException, IOException {
        byte[] iv = new byte[IV_LENGTH];
        int read = 0;
        while (read < IV_LENGTH) {
            int count = inputStream.read(iv, read, IV_LENGTH - read);
            if (count < 0) {
                throw new IOException("Encrypted stream ends before its IV");
            }
            read += count;
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
        return new CipherInputStream(inputStream, cipher);
    }
}
