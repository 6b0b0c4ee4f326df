/*
 * Gives each installation a stable identifier. On the first call in a process, it writes a random
 * UUID string to a file named INSTALLATION in the app's files directory if that file is absent,
 * then reads it back. The value is kept in a static field for the rest of the process. Because the
 * getter is synchronized, concurrent first calls in one process cannot both create the file.
 */
package com.calvaria.utils;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

/**
 * Creates a unique installation ID for the device and stores it in the application files.
 *
 */
public final class InstallationId {
    public static final InstallationId INSTANCE = new InstallationId();

    private static String cachedId;

    private InstallationId() {
    }

    /**
     * Any I/O failure is wrapped in a RuntimeException and nothing is cached, so the next call
     * tries again.
     */
    public final synchronized String getInstallationId(final Context context) throws RuntimeException {
        Intrinsics.checkNotNullParameter(context, "context");
        if (cachedId == null) {
            File installation = new File(context.getFilesDir(), "INSTALLATION");
            try {
                if (!installation.exists()) {
                    writeRandomUuid(installation);
                }
                cachedId = readFileText(installation);
            } catch (Exception io) {
                throw new RuntimeException(io);
            }
        }
        return cachedId;
    }

    private String readFileText(final File installation) throws IOException {
        RandomAccessFile rf = new RandomAccessFile(installation, "r");
        // Reads the whole file; for a file written here, that is the 36-character UUID text.
        byte[] bytes = new byte[(int) rf.length()];
        rf.readFully(bytes);
        rf.close();
        return new String(bytes, Charsets.UTF_8);
    }

    private void writeRandomUuid(final File installation) throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        // Stored in its standard text form of hex groups separated by dashes, encoded as UTF-8.
        String id = UUID.randomUUID().toString();
        byte[] bytes = id.getBytes(Charsets.UTF_8);
        out.write(bytes);
        out.close();
    }
}
