/*
 * Hashes a string with MD5 and returns the 32-character lowercase hex digest.
 */
package com.brarotia.base.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
    /**32位小写*/
    public  String getMD5Str(String pass){
        String md5 = new String();
        try {
            MessageDigest md=MessageDigest.getInstance("MD5");
            md.update(pass.getBytes());
            byte b[]=md.digest();
            int i;
            StringBuffer buf=new StringBuffer("");
            for (int offset=0;offset<b.length;offset++) {
                i=b[offset];
                // Java bytes are signed, so adding 256 maps -1 to 255; values under 16 get a
                // leading zero, so 10 becomes 0a.
                if (i<0) i+=256;
                if (i<16) buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            //32位加密
            md5=buf.toString();
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the trace is printed and an empty string is returned.
            e.printStackTrace();
        }
        return md5;
    }
}
