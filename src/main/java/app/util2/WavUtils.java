/*
 * Wraps raw PCM bytes from an HTTP response, a file or any stream in a 44-byte WAV header and
 * returns the whole file as one byte array. Each entry point works out a data length and hands the
 * stream to pcmToWav. pcmToWav fills a WavHeader with fixed format values plus that length, writes
 * the header bytes, and then copies the stream after them.
 */
package app.util2;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class WavUtils {

    public static byte[] fetchBytes(URL url) throws Exception {
        // The data length is the response's Content-Length header parsed as an int; reading a
        // header field makes the connection connect.
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        //拿到文件长度
        int sourceLen = Integer.parseInt(conn.getHeaderField("Content-Length"));
        InputStream inputStream = new BufferedInputStream(conn.getInputStream());
        return pcmToWav(inputStream, sourceLen);
    }

    public static byte[] readFileBytes(File file) throws Exception {
        InputStream inputStream = new FileInputStream(file);
        return readStreamBytes(inputStream);
    }

    public static byte[] readStreamBytes(InputStream inputStream) throws Exception {
        try {
            // available() serves as the data length; pcmToWav also closes the stream.
            return pcmToWav(inputStream, inputStream.available());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {

                }
            }
        }
    }

    /**
     * pcm转换为wav格式的字节数组形式
     *
     * @param inputStream pcm字节流
     * @param totalAudioLen 流长度
     * @return wav字节数组
     * @throws Exception 异常处理
     */
    public static byte[] pcmToWav(InputStream inputStream, int totalAudioLen) throws Exception {
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream();
            WavHeader header = new WavHeader();
            // Apart from the two lengths, the header is fixed: 16-bit PCM (format 1), 2 channels,
            // 8000 Hz. riffSize adds the 36 header bytes after the first 8, because a RIFF size
            // excludes the RIFF id and the size field itself.
            header.riffSize = totalAudioLen + 36;
            header.fmtChunkSize = 16;
            header.bitsPerSample = 16;
            header.channels = 2;
            header.audioFormat = 1;
            header.sampleRate = 8000;
            // blockAlign = 2 × 16 / 8 = 4 bytes per frame, and byteRate = 4 × 8000 = 32000 per
            // second. So a totalAudioLen of 32000 is one second of audio and gives riffSize 32036.
            header.blockAlign = (short) (header.channels * header.bitsPerSample / 8);
            header.byteRate = header.blockAlign * header.sampleRate;
            header.dataSize = totalAudioLen;
            //先写入波形头
            byte[] h = header.toBytes();
            bos.write(h, 0, h.length);

            // Every byte the stream yields is copied whatever totalAudioLen says, so the header
            // sizes match the payload only when the length passed in equals the stream's content.
            int b = 0;
            byte[] buffer = new byte[1024];
            while ((b = inputStream.read(buffer)) != -1) {
                bos.write(buffer, 0, b);
            }
            bos.flush();
            byte[] bytes = bos.toByteArray();
            return bytes;
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (bos != null) {
                bos.close();
            }
        }
    }

    /**
     * The fields follow the order toBytes writes them in: 4-byte ids and ints and 2-byte shorts,
     * 44 bytes in all.
     */
    public static class WavHeader {
        /**
         * RIFF字符串
         */
        public final char[] riffId = {'R', 'I', 'F', 'F'};
        /**
         * RIFF块的长度，以字节为单位，不包括表示块本身的8个字节
         */
        public int riffSize;
        /**
         * Wave类型块标识WAVE字符串
         */
        public char[] waveId = {'W', 'A', 'V', 'E'};
        /**
         * 格式块标识
         * fmt(FormatChunk)子块，通常用于存储音频的编码和格式信息
         */
        public char[] fmtId = {'f', 'm', 't', ' '};
        /**
         * 格式块长度
         */
        public int fmtChunkSize;
        /**
         * 格式
         */
        public short audioFormat;
        /**
         * 通道数
         */
        public short channels;
        /**
         * 采样率
         */
        public int sampleRate;
        /**
         * 波形音频数据传送速率（每秒平均字节数）
         */
        public int byteRate;
        /**
         * 数据块对齐单位（每个采样需要的字节数），记录一个采样数据点的字节数
         */
        public short blockAlign;
        /**
         * 记录每次采样的数据位数，又称样本深度
         */
        public short bitsPerSample;
        /**
         * dataId数据块标识
         */
        public char[] dataId = {'d', 'a', 't', 'a'};
        /**
         * sub_chunksize2=nSamples * nChannels * bitPerSample/8
         * 表示音频数据的大小，通过音频采样率、时间和采样深度可以求得
         */
        public int dataSize;

        /**
         * 写short
         *
         * @param os 输出流
         * @param s 短整型
         * @exception IOException 异常处理
         */
        private void writeShort(ByteArrayOutputStream os, int s) throws IOException {
            // Writes the low 16 bits little-endian: s << 16 >> 24 yields bits 8–15 and s << 24 >>
            // 24 yields bits 0–7, so s = 16 writes 0x10 then 0x00.
            byte[] writeBuffer = new byte[2];
            writeBuffer[1] = (byte) (s << 16 >> 24);
            writeBuffer[0] = (byte) (s << 24 >> 24);
            os.write(writeBuffer);
        }

        /**
         * 把声音数据和格式信息放在一起，都放进Chunk结构中，再一个接着一个的组合成声音文件
         *
         * @return byte数组
         * @throws IOException 异常处理
         */
        public byte[] toBytes() throws IOException {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            writeChars(os, riffId);
            writeInt(os, riffSize);
            writeChars(os, waveId);
            writeChars(os, fmtId);
            writeInt(os, fmtChunkSize);
            writeShort(os, audioFormat);
            writeShort(os, channels);
            writeInt(os, sampleRate);
            writeInt(os, byteRate);
            writeShort(os, blockAlign);
            writeShort(os, bitsPerSample);
            writeChars(os, dataId);
            writeInt(os, dataSize);
            os.flush();
            byte[] array = os.toByteArray();
            os.close();
            return array;
        }

        /**
         * 写int
         *
         * @param os 输出流
         * @param i  整型
         * @exception IOException 异常处理
         */
        private void writeInt(ByteArrayOutputStream os, int i) throws IOException {
            // Little-endian, lowest byte first: 0x12345678 is written as 78 56 34 12, and the byte
            // cast drops any sign bits that >> fills in.
            byte[] writeBuffer = new byte[4];
            writeBuffer[3] = (byte) (i >> 24);
            writeBuffer[2] = (byte) (i << 8 >> 24);
            writeBuffer[1] = (byte) (i << 16 >> 24);
            writeBuffer[0] = (byte) (i << 24 >> 24);
            os.write(writeBuffer);
        }

        /**
         * 写chars
         *
         * @param os   输出流
         * @param ids char字符数组
         */
        private void writeChars(ByteArrayOutputStream os, char[] ids) {
            // write(int) keeps only the low 8 bits, so each ASCII char becomes one byte.
            for (int i = 0; i < ids.length; i++) {
                os.write(ids[i]);

            }
        }
    }
}
