/* Stand-in for the FastBle library (no registry serves it): reaches the collector stand-in
 * (standin.Collector) instead of a radio; called members only. */
package com.clj.fastble.utils;

public class HexUtil {

    /** Two hex digits a byte, upper case, with a space between bytes when addSpace. */
    public static String formatHexString(byte[] data, boolean addSpace) {
        if (data == null) return null;
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            if (addSpace && i > 0) hex.append(' ');
            hex.append(String.format("%02X", data[i]));
        }
        return hex.toString();
    }

    public static byte[] hexStringToBytes(String hex) {
        hex = hex.trim();
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
