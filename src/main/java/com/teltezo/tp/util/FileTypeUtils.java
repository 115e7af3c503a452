package com.teltezo.tp.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * A file's type from its first bytes, whatever its name says.
 */
public class FileTypeUtils {

    /**
     * One of jpg, png, gif, bmp, webp, mp4, amr, silk, mp3, pdf; "" when unknown or unreadable.
     */
    public static String getFileType(String path) {
        byte[] head = new byte[12];
        int length;
        try (InputStream in = new FileInputStream(path)) {
            length = in.read(head);
        } catch (IOException e) {
            return "";
        }
        if (length < 4) {
            return "";
        }
        String text = new String(head, 0, length, StandardCharsets.ISO_8859_1);
        if ((head[0] & 0xff) == 0xff && (head[1] & 0xff) == 0xd8 && (head[2] & 0xff) == 0xff) {
            return "jpg";
        } else if (text.startsWith("\u0089PNG")) {
            return "png";
        } else if (text.startsWith("GIF8")) {
            return "gif";
        } else if (text.startsWith("BM")) {
            return "bmp";
        } else if (text.startsWith("RIFF") && text.startsWith("WEBP", 8)) {
            return "webp";
        } else if (text.startsWith("ftyp", 4)) {
            return "mp4";
        } else if (text.startsWith("#!AMR")) {
            return "amr";
        } else if (text.startsWith("#!SILK") || text.startsWith("#!SILK", 1)) {
            // WeChat writes one byte before the silk header.
            return "silk";
        } else if (text.startsWith("ID3") || ((head[0] & 0xff) == 0xff && (head[1] & 0xe0) == 0xe0)) {
            return "mp3";
        } else if (text.startsWith("%PDF")) {
            return "pdf";
        }
        return "";
    }
}
