/*
 * Static helpers for audio files. initMP3Frame turns an MP3 into a list of frame byte sizes, which
 * CutingMp3 then uses to turn times into byte offsets. fenLiData strips ID3 tags so that heBingMp3
 * can join two files byte for byte. mergeMP3Files instead joins files through MediaExtractor, and
 * hebingMp3File wraps it with a dated output path. silkToMp3 and the path helpers build
 * destinations under the FileTools root paths.
 */
package com.teltezo.tp.utils;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import com.fulongbin.decoder.Silk;
import com.utils.sign.MD5Util;
import com.teltezo.tp.App;
import com.teltezo.tp.util.Android11FileUriUtils;
import com.teltezo.tp.util.FileTools;
import com.teltezo.tp.util.FileTypeUtils;
import com.teltezo.tp.util.TimeUtil;
import com.teltezo.tp.wx.bean.FileNameUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AudioTools {
    /**
     * Estimates duration by walking frames from byte offset 6. The first byte of each frame gives
     * a 4-bit index into packedSize, and the scan skips that many bytes plus one. Indices 9 to 15
     * map to 0, so they advance by just one byte.
     */
    public static int getAmrDuration(String amrFilePath) throws IOException {

        File file = new File(amrFilePath);

        long duration = -1;
        int[] packedSize = {12, 13, 15, 17, 19, 20, 26, 31, 5, 0, 0, 0, 0, 0, 0, 0};
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(file, "r");
            long length = file.length();//文件的长度
            int pos = 6;//设置初始位置
            int frameCount = 0;
            int packedPos = -1;
            byte[] datas = new byte[1];//初始数据值
            while (pos <= length) {
                randomAccessFile.seek(pos);
                if (randomAccessFile.read(datas, 0, 1) != 1) {
                    // A failed read at the end of the file replaces the starting -1 with (length -
                    // 6) / 650 before frame time is added. If a jump overshoots length, the loop
                    // exits instead and duration stays at -1 plus the frame time.
                    duration = length > 0 ? ((length - 6) / 650) : 0;
                    break;
                }
                packedPos = (datas[0] >> 3) & 0x0F;
                pos += packedSize[packedPos] + 1;
                frameCount++;
            }
            duration += frameCount * 20;//帧数*20
        } finally {
            if (randomAccessFile != null) {
                randomAccessFile.close();
            }
        }
        // This is long division: for example, 500 frames whose last jump overshoots give (-1 +
        // 10000) / 2000 = 4, then / 2 = 2, then + 3 = 5.
        duration = duration / 2000 / 2;
        return (int) (duration + 3);
    }

    /**
     * Copies the file minus any leading ID3v2 tag to path+"01". It then copies that minus a
     * trailing 128-byte "TAG" block to path+"001", deletes the "01" copy and returns the "001"
     * path. The source file is left unchanged.
     */
    public static String fenLiData(String mp3Path) throws IOException {
        File mp3 = new File(mp3Path);
        File file2 = new File(mp3Path + "01");
        File file3 = new File(mp3Path + "001");
        RandomAccessFile randomAccessFile = new RandomAccessFile(mp3, "r");
        FileOutputStream fileOutputStream = new FileOutputStream(file2);
        byte[] b = new byte[3];
        randomAccessFile.read(b);
        if (new String(b).equals("ID3")) {
            randomAccessFile.seek(6);
            int size;
            byte[] bsize = new byte[4];
            randomAccessFile.read(bsize);
            // Only the low 7 bits of each of the four size bytes count, which gives a 28-bit tag
            // size. Seeking to size + 10 also skips the 10-byte tag header.
            size = (bsize[0] & 0x7F) << 21;
            size += (bsize[1] & 0x7F) << 14;
            size += (bsize[2] & 0x7F) << 7;
            size += (bsize[3] & 0x7F);
            randomAccessFile.seek(size + 10);
            byte[] by = new byte[4096];
            int n;
            while ((n = randomAccessFile.read(by)) != -1) {
                fileOutputStream.write(by, 0, n);
            }
            fileOutputStream.close();
            randomAccessFile.close();
        } else {
            randomAccessFile.seek(0);
            byte[] by = new byte[4096];
            int n;
            while ((n = randomAccessFile.read(by)) != -1) {
                fileOutputStream.write(by, 0, n);
            }
            fileOutputStream.close();
            randomAccessFile.close();
        }
        RandomAccessFile randomAccessFile2 = new RandomAccessFile(file2, "rw");
        byte[] b1 = new byte[3];
        randomAccessFile2.seek(randomAccessFile2.length() - 128);
        randomAccessFile2.read(b1);
        // The ID3v1 block is the last 128 bytes, so the truncated copy is read in one array sized
        // length - 128.
        if (new String(b1).equals("TAG")) {
            FileOutputStream fileOutputStream2 = new FileOutputStream(file3);
            randomAccessFile2.seek(0);
            byte[] by2 = new byte[(int) (randomAccessFile2.length() - 128)];
            randomAccessFile2.read(by2);
            fileOutputStream2.write(by2);
            randomAccessFile2.close();
            fileOutputStream2.close();
        } else {
            FileOutputStream fileOutputStream2 = new FileOutputStream(file3);
            randomAccessFile2.seek(0);
            byte[] by2 = new byte[4096];
            int n;
            while ((n = randomAccessFile2.read(by2)) != -1) {
                fileOutputStream2.write(by2, 0, n);
            }
            randomAccessFile2.close();
            fileOutputStream2.close();
        }
        if (file2.exists()) {
            file2.delete();
        }
        return file3.getAbsolutePath();
    }

    /**
     * Returns the byte size of each frame, in file order, or null when the file cannot be opened or
     * as soon as a header holds a bitrate or sample-rate index that maps to 0. Each 4-byte header
     * is read at the running offset.
     */
    public static List<Integer> initMP3Frame(String filePath) {
        File mp3file = new File(filePath);
        List<Integer> mp3FrameSize = new ArrayList<Integer>();
        RandomAccessFile rf = null;
        try {
            rf = new RandomAccessFile(mp3file, "r");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        // p is the byte offset of the next header. Each computed frame size advances it, so the
        // list gains one entry per frame until p reaches the file length. Headers are not checked
        // for sync bits, so whatever bytes sit at p are parsed as one.
        int p = 0;
        while (p < mp3file.length()) {
            byte[] header = new byte[4];
            try {
                rf.seek(p);
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                rf.read(header);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // For example, bitrate bits 9 and sample-rate bits 0 give 128 * 1000 and 44100. The
            // size is then 144 * 128000 / 44100 = 417 plus the padding bit.
            int bitRate = getBitRate((header[2] >> 4) & 0xf) * 1000;
            int sampleRate = getsampleRate((header[2] >> 2) & 3);
            int padding = (header[2] >> 1) & 1;
            if (bitRate == 0 || sampleRate == 0) {
                return null;
            }

            // 帧大小：144 * BitRate / SampleRate + padding

            int size = 144 * bitRate / sampleRate + padding;

            // 计算结果保留到帧大小List里面，好处理一些。

            mp3FrameSize.add(size);

            p += size;

        }
        return mp3FrameSize;
    }

    /**
     * Turns times into frame indices by dividing by 0.026 and truncating; startTime 1.0 and
     * endTime 2.0 give frames 38 and 76. The sizes of the frames before each index are summed to
     * get byte offsets, and that byte range is copied to a fixed folder. Returns null when the
     * range is reversed, negative or past the end of the list.
     */
    public static String CutingMp3(String filePath, String fileName, List<Integer> mp3FrameList, double startTime, double endTime)
            throws IOException {
        File mp3 = new File(filePath);
        File dir = new File("/storage/emulated/0/HH音乐播放器/切割/");
        dir.mkdirs();

        int start = (int) (startTime / 0.026);
        int end = (int) (endTime / 0.026);

        if (start > end || start < 0 || end < 0 || end > mp3FrameList.size()) {
            return null;
        } else {
            long startPointer = 0, endPointer = 0;
            for (int i = 0; i < start; i++) {
                startPointer += mp3FrameList.get(i);
            }
            for (int j = 0; j < end; j++) {
                endPointer += mp3FrameList.get(j);
            }
            RandomAccessFile rf = new RandomAccessFile(mp3, "r");
            rf.seek(startPointer);

            File cutMp3 = new File("/storage/emulated/0/HH音乐播放器/切割/" + fileName + "(HH切割).mp3");
            FileOutputStream fos = new FileOutputStream(cutMp3);

            byte[] by = new byte[(int) (endPointer - startPointer)];
            rf.read(by);
            fos.write(by);
            rf.close();
            fos.close();
            // The source file is deleted after the cut is written, so a caller cannot cut the same
            // path twice.
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
            return cutMp3.getAbsolutePath();
        }
    }

    /**
     * Returns bitRateTable[b], or 0 when b is outside 0 to 15. initMP3Frame masks b to four bits,
     * and a 0 result makes it return null.
     */
    private static int getBitRate(int b) {
        int bit = 0;
        int[] bitRateTable = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 0};
        for (int i = 0; i < bitRateTable.length; i++) {
            if (b == i) {
                bit = bitRateTable[i];
                break;
            }
        }
        return bit;
    }

    /**
     * Returns the table entry for a 2-bit index. Index 3 maps to 0, which makes initMP3Frame
     * return null.
     */
    private static int getsampleRate(int sr) {
        int sampleRate = 0;
        int[] sampleRateTable = {44100, 48000, 32000, 0};
        for (int j = 0; j < sampleRateTable.length; j++) {
            if (sr == j) {
                sampleRate = sampleRateTable[j];
                break;
            }
        }
        return sampleRate;
    }

    /**
     * Strips tags from both inputs through fenLiData and writes the first stripped copy to heBing.
     * It then appends the second copy and deletes both stripped copies. The original inputs
     * remain.
     */
    public static String heBingMp3(String one, String two, String heBing) throws IOException {
        one = fenLiData(one);
        two = fenLiData(two);
        File a = new File(one);
        File b = new File(two);
        File hexin = new File(heBing);
        FileInputStream fis = new FileInputStream(a);
        FileOutputStream fos = new FileOutputStream(hexin);
        byte[] by1 = new byte[1024 * 1024];

        int n;

        while ((n = fis.read(by1)) != -1) {
            fos.write(by1, 0, n);
        }
        fis.close();
        fos.close();

        FileInputStream fis1 = new FileInputStream(b);
        // Append mode keeps the first file's bytes already written to heBing.
        FileOutputStream fos1 = new FileOutputStream(hexin, true);
        byte[] by2 = new byte[1024 * 1024];
        int m;
        while ((m = fis1.read(by2)) != -1) {
            fos1.write(by2, 0, m);
        }
        fis1.close();
        fos1.close();

        if (a.exists()) {
            a.delete();
        }
        if (b.exists()) {
            b.delete();
        }

        return hexin.getAbsolutePath();
    }


    /**
     * The target is deleted first because the stream opens in append mode; otherwise old content
     * would stay ahead of the new data. Inputs are written in list order. Exceptions are only
     * printed, so a partial target can remain.
     */
    public static void mergeMP3Files(List<String> mp3s, String targetPath, boolean isDelete) {
        File targetFile = new File(targetPath);
        if (targetFile.exists()) {
            targetFile.delete();
        }
        if (!targetFile.getParentFile().exists()) {
            targetFile.getParentFile().mkdirs();
        }

        BufferedOutputStream outputStream;
        try {
            outputStream = new BufferedOutputStream(
                    new FileOutputStream(targetPath, true), 200 * 1024);
            for (int i = 0; i < mp3s.size(); i++) {
                writeAudioFile(mp3s.get(i), outputStream);
            }
            outputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the compressed samples of the first audio track one sample per readSampleData call,
     * with no re-encoding and no added headers. A file with no audio track writes nothing.
     */
    public static void writeAudioFile(String from, BufferedOutputStream to) {
        try {
            long audioTime = 0;
            MediaExtractor mediaExtractor = new MediaExtractor();
            mediaExtractor.setDataSource(from);
            int audioIndex = getAudioTrack(mediaExtractor);
            if (audioIndex < 0) {
                mediaExtractor.release();
                return;
            }
            mediaExtractor.selectTrack(audioIndex);
            MediaFormat mediaFormat = mediaExtractor.getTrackFormat(audioIndex);
            audioTime = mediaFormat.getLong(MediaFormat.KEY_DURATION) / 1000;
            int maxBufferSize = 200 * 1024;
            ByteBuffer buffer = ByteBuffer.allocate(maxBufferSize);
            while (true) {
                int sampleSize = mediaExtractor.readSampleData(buffer, 0);
                // readSampleData returns -1 when no samples remain, which ends the copy.
                if (sampleSize <= 0) {
                    break;
                }
                byte[] bufferBytes = new byte[sampleSize];
                buffer.get(bufferBytes, 0, sampleSize);
                to.write(bufferBytes);
                mediaExtractor.advance();
            }
            mediaExtractor.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the index of the first track whose MIME type starts with "audio", or -1 when there
     * is none.
     */
    private static int getAudioTrack(MediaExtractor mediaExtractor) {
        int indexAudio = -1;
        for (int i = 0; i < mediaExtractor.getTrackCount(); i++) {
            MediaFormat mediaFormat = mediaExtractor.getTrackFormat(i);
            String mime = mediaFormat.getString(MediaFormat.KEY_MIME);
            if (mime.startsWith("audio")) {
                indexAudio = i;
                break;
            }
        }
        return indexAudio;
    }

    /**
     * Merges into <root>/hebing/<TimeUtil.fromatYYYYMMDDHHMM time>/<fileName>.mp3. It returns that
     * path even when merging fails, because mergeMP3Files only prints its exceptions.
     */
    public static String hebingMp3File(List<String> mp3List, String fileName) {
        final String hebingMp3Path = FileTools.getRootPath() + "/hebing/";
        String mergePath = null;
        try {
            mergePath = hebingMp3Path + TimeUtil.fromatYYYYMMDDHHMM(new Date()) + "/";
            File pathMp3 = new File(mergePath);
            pathMp3.mkdirs();
            mergePath = mergePath + fileName + ".mp3";
            File file = new File(mergePath);
            file.mkdir();
            AudioTools.mergeMP3Files(mp3List, mergePath, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mergePath;
    }


    /**
     * Returns a playable path. For a file whose detected type is silk, this is an MP3 under the
     * root path, converted only when it does not exist yet. For any other type it is the original
     * path. It returns null when the file is missing or a step throws.
     */
    public static String silkToMp3(String mediaFile) {
        try {
            // Paths containing "/document/primary" are first copied through
            // Android11FileUriUtils.flashCopyFile, and the copy's path is used from then on.
            if (mediaFile.contains("/document/primary")) {
                mediaFile = Android11FileUriUtils.flashCopyFile(App.getInstance(), mediaFile);
            }
            File file = new File(mediaFile);
            if (file.exists()) {
                String fileExt = FileNameUtil.getExtendName(file.getName());
                String desMp3 = getConvertMp3Path(mediaFile);
                String fileType = FileTypeUtils.getFileType(mediaFile);
                if ("silk".equalsIgnoreCase(fileType)) {
                    if (!new File(desMp3).exists()) {
                        Silk.convertSilkToMp3(mediaFile, desMp3);
                    }
                    return desMp3;
                } else {
                    if ("mp3".equalsIgnoreCase(fileExt)) {
                        return mediaFile;
                    }
                    File desFile = new File(desMp3);
                    desFile.exists();
                    return mediaFile;
                }
            } else {
                return null;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * For example, "/x/voice.amr" becomes root + "/voice.amr.mp3". Only the file name is kept, so
     * same-named sources in different folders share one output, and silkToMp3 reuses whichever was
     * converted first.
     */
    public static String getConvertMp3Path(String srcPath) {
        File file = new File(srcPath);
        return FileTools.getRootPath() + File.separator + file.getName() + ".mp3";
    }

    /**
     * The name is MD5Util.MD516 of the full path, so repeated calls for one path give the same
     * destination. The temp folder is created if missing.
     */
    public static String getTempCopyDest(String path, String extName) {
        File file = new File(FileTools.getRootPath() + File.separator + FileTools.temp);
        if (!file.exists()) {
            file.mkdirs();
        }
        return FileTools.getRootPath() + File.separator + FileTools.temp + File.separator + MD5Util.MD516(path) + "." + extName;
    }

    /**
     * 备份不要删除的文件
     */
    public static String getFileBakPath(String srcPath) {
        // Backups go into a folder under getFileRootPath named by today's date from
        // TimeUtil.fromatDateChinaYMD, keeping the file's own name. Two same-named files on one
        // day get the same path.
        File oldFile = new File(srcPath);
        String date = TimeUtil.fromatDateChinaYMD(System.currentTimeMillis());
        File file = new File(FileTools.getFileRootPath() + File.separator + date);
        file.mkdirs();
        return FileTools.getFileRootPath() + File.separator + date + File.separator + oldFile.getName();
    }

    /**
     * Unlike getTempCopyDest, path is appended as given rather than hashed. A null extName leaves
     * the name without an extension.
     */
    public static String getTempCopyTrueNameDest(String path, String extName) {
        File file = new File(FileTools.getRootPath() + File.separator + FileTools.temp);
        if (!file.exists()) {
            file.mkdirs();
        }
        if (extName != null) {
            return FileTools.getRootPath() + File.separator + FileTools.temp + File.separator + path + "." + extName;
        }
        return FileTools.getRootPath() + File.separator + FileTools.temp + File.separator + path;
    }
}
