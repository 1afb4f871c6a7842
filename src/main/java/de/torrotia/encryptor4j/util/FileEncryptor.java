package de.torrotia.encryptor4j.util;

import de.torrotia.encryptor4j.Encryptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.Key;

/**
 * Encrypts and decrypts whole files with an {@link Encryptor}.
 */
public class FileEncryptor {

    private final Encryptor encryptor;

    public FileEncryptor(Key key) {
        this.encryptor = new Encryptor(key);
    }

    public Encryptor getEncryptor() {
        return encryptor;
    }

    public void encrypt(File src, File dest) throws GeneralSecurityException, IOException {
        try (InputStream in = new FileInputStream(src); OutputStream fileOut = new FileOutputStream(dest); OutputStream out = encryptor.wrapOutputStream(fileOut)) {
            copy(in, out);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
    }
}
