// Stand-in for the SILK voice decoder: no package here decodes SILK, so the conversion reports
// failure and writes nothing.
package com.fulongbin.decoder;

public class Silk {

    public static boolean convertSilkToMp3(String src, String dest) {
        return false;
    }
}
