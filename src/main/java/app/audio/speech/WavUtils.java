/*
 * Builds an in-memory WAV by placing a 44-byte little-endian RIFF header in front of raw audio
 * read from a URL, a file or a stream. The header always declares 16-bit PCM, 2 channels and 8000
 * Hz. The size passed in sets only the header's length fields; the copy loop takes every byte the
 * stream yields, whatever the size says. readUrl takes the size from Content-Length, and
 * readStream takes it from available().
 */
package app.audio.speech;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class WavUtils {

    /**
     * Read url.
     *
     * @param url the url
     */
    public static byte[] readUrl(URL url) throws Exception {
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        // With no Content-Length header, getHeaderField returns null, and parseInt then throws
        // NumberFormatException.
        int size = Integer.parseInt(urlConnection.getHeaderField("Content-Length"));
        // toWav closes the connection's input stream.
        return toWav(new BufferedInputStream(urlConnection.getInputStream()), size);
    }

    /**
     * Read file.
     *
     * @param file the file
     */
    public static byte[] readFile(File file) throws Exception {
        InputStream stream = new FileInputStream(file);
        // readStream closes this stream.
        return readStream(stream);
    }

    public static byte[] readStream(InputStream stream) throws Exception {
        try {
            // For a stream just opened on a file, available() gives the remaining length. For
            // other streams it is only an estimate, and it sets the header fields alone.
            int size = stream.available();
            return toWav(stream, size);
        } finally {
            if (stream != null) {
                try {
                    // Close failures are ignored, so they cannot hide the returned bytes or an
                    // earlier exception.
                    stream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * to wav。
     */
    public static byte[] toWav(InputStream is, int size) throws Exception {
        ByteArrayOutputStream os = null;
        try {
            os = new ByteArrayOutputStream();
            WavHeader header = new WavHeader();
            // The whole file minus the 8 bytes of "RIFF" and this field. For example, size 32000
            // gives 32036.
            header.chunkSize = size + 44 - 8;
            header.fmtSize = 16;
            header.bitsPerSample = 16;
            header.channels = 2;
            header.audioFormat = 1;
            header.sampleRate = 8000;
            // 2 channels × 16 bits / 8 = 4 bytes per frame, and byteRate = 4 × 8000 = 32000 bytes
            // per second.
            header.blockAlign = (short) (header.channels * header.bitsPerSample / 8);
            header.byteRate = header.blockAlign * header.sampleRate;
            header.dataLength = size;
            byte[] head = header.toBytes();
            os.write(head, 0, head.length);
            byte[] buffer = new byte[1024];
            // Copies in 1024-byte chunks until read returns -1.
            int index = is.read(buffer);
            while (index != -1) {
                os.write(buffer, 0, index);
                index = is.read(buffer);
            }
            os.flush();
            return os.toByteArray();
        } finally {
            // The input is closed here, so callers cannot reuse it.
            if (is != null) {
                is.close();
            }
            if (os != null) {
                os.close();
            }
        }
    }

    public static class WavHeader {

        /**
         * Rif file id.
         */
        public final char[] riffId = new char[]{'R', 'I', 'F', 'F'};

        /**
         * Chunk size.
         */
        public int chunkSize;

        /**
         * Wave id.
         */
        public char[] waveId = new char[]{'W', 'A', 'V', 'E'};

        /**
         * fmt id.
         */
        public char[] fmtId = new char[]{'f', 'm', 't', ' '};

        /**
         * Fmt size.
         */
        public int fmtSize;

        /**
         * Audio format.
         */
        public short audioFormat;

        /**
         * Number of chanel.
         */
        public short channels;

        /**
         * Sample rate.
         */
        public int sampleRate;

        /**
         * Byte rate.
         */
        public int byteRate;

        /**
         * Block align.
         */
        public short blockAlign;

        /**
         * 电平宽度。
         */
        public short bitsPerSample;

        /**
         * Data id.
         */
        public char[] dataId = new char[]{'d', 'a', 't', 'a'};

        /**
         * Data length.
         */
        public int dataLength;

        /**
         * Writes the fields in RIFF order: 4+4+4+4+4+2+2+4+4+2+2+4+4 = 44 bytes, matching the 44
         * used in chunkSize.
         */
        public byte[] toBytes() throws IOException {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            writeChars(os, riffId);
            writeInt(os, chunkSize);
            writeChars(os, waveId);
            writeChars(os, fmtId);
            writeInt(os, fmtSize);
            writeShort(os, audioFormat);
            writeShort(os, channels);
            writeInt(os, sampleRate);
            writeInt(os, byteRate);
            writeShort(os, blockAlign);
            writeShort(os, bitsPerSample);
            writeChars(os, dataId);
            writeInt(os, dataLength);
            os.flush();
            byte[] r = os.toByteArray();
            os.close();
            return r;
        }

        private void writeShort(ByteArrayOutputStream os, int s) throws IOException {
            byte[] b = new byte[2];
            // Little-endian: (s<<16)>>24 takes bits 8–15 and (s<<24)>>24 takes bits 0–7. For
            // example, 16 is written as 0x10, 0x00.
            b[1] = (byte) ((s << 16) >> 24);
            b[0] = (byte) ((s << 24) >> 24);
            os.write(b);
        }

        private void writeInt(ByteArrayOutputStream os, int n) throws IOException {
            byte[] buffer = new byte[4];
            // Little-endian, low byte first. For example, 8000 = 0x1F40 is written as 40 1F 00 00.
            buffer[3] = (byte) (n >> 24);
            buffer[2] = (byte) ((n << 8) >> 24);
            buffer[1] = (byte) ((n << 16) >> 24);
            buffer[0] = (byte) ((n << 24) >> 24);
            os.write(buffer);
        }

        private void writeChars(ByteArrayOutputStream os, char[] c) {
            for (int i = 0; i < c.length; i++) {
                // ByteArrayOutputStream.write keeps only the low byte of each char, so each of
                // these ASCII ids takes one byte.
                os.write(c[i]);
            }
        }
    }
}
