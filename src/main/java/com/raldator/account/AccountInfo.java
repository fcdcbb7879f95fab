/*
 * Gates values from the native library loaded at class init behind an install check.
 * requestVerification first compares package names, then on a new thread hashes the installed APK
 * with MD5 and calls BFYRequest.getTimeStamp with a listener. The listener sets the shared static
 * verified flag from whether the returned sign contains that hash. Only when verified does it pass
 * the sign to the native getter chosen by the type string and hand the result to the
 * ResultCallback; otherwise it reports a status code. decodeMappedString reads the same flag, so
 * it decodes nothing until a check in this process has passed.
 */
package com.raldator.account;

import android.content.Context;

import com.raldator.security.SecurityVerify;
import com.raldator.zh.bafenyilib.request.BFYRequest;

import helper.base.account.HexUtil;
import helper.base.account.ResultCallback;
import helper.base.account.TimeStampCallback;
import helper.base.account.VerifyListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AccountInfo {

    /**
     * Static, so one value is shared by every caller. Only setVerified writes it, from the
     * listener, and both isVerified and decodeMappedString read it, so a later failed check turns
     * decoding off again.
     */
    public static boolean verified = false;

    static {
        // Runs once, when the class is first used; every native method below is resolved from this
        // library, and if it cannot be loaded, class initialization fails before any method runs.
        System.loadLibrary("bfy_account");
    }

    /**
     * Thin wrapper over the native getter; requestVerification feeds it the sign and splits the
     * returned string on commas.
     */
    public static String baiduFace(String str) {
        return getBaiduFaceValue(str);
    }

    public static native String getBaiduFaceValue(String str);

    /**
     * Unlike the other wrappers, this one also passes a package name; requestVerification supplies
     * the app's own package and delivers the result unsplit.
     */
    public static String youDaoText(String str, String pkName) {
        return getYouDaoTextValue(str, pkName);
    }

    public static native String getYouDaoTextValue(String str, String pkName);

    /**
     * Fixes the type, so the callback receives one unsplit value from the two-argument native
     * getter.
     */
    public static void verifyAndRequest(Context context, String packageName, ResultCallback callback) {
        requestVerification(context, packageName, callback, "youDaoText");
    }

    /**
     * On a package mismatch the callback fires at once on the calling thread with "101". Otherwise
     * the method returns immediately and the result arrives later through the listener, not on the
     * caller's thread.
     */
    public static void requestVerification(Context context, String packageName, ResultCallback callback, String type) {
        if (!SecurityVerify.securityPackageName(context.getPackageName(), packageName)) {
            callback.onResult("101");
            return;
        }

        // Hashing reads the whole APK, so it runs off the calling thread; nothing joins or tracks
        // this thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // MD5 of the installed APK, checked against the server response
                File file = new File(context.getPackageResourcePath());
                MessageDigest messageDigest = null;
                try {
                    messageDigest = MessageDigest.getInstance("MD5");
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }

                FileInputStream in = null;
                // The APK is read in 8192-byte chunks, so memory use stays fixed whatever its
                // size.
                byte[] buffer = new byte[8192];
                int len;
                // Stays null when the file cannot be opened or read.
                String fileMd5 = null;
                try {
                    in = new FileInputStream(file);
                    while ((len = in.read(buffer)) != -1) {
                        messageDigest.update(buffer, 0, len);
                    }
                    fileMd5 = HexUtil.toHex(messageDigest.digest());
                } catch (FileNotFoundException e) {
                    // hash stays null
                } catch (IOException e) {
                    // hash stays null
                } finally {
                    // in is still null if opening failed, so it is closed only when it exists.
                    if (null != in) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Copied into an effectively final local so the anonymous listener can capture it.
                final String apkMd5 = fileMd5;
                VerifyListener verifyListener = new VerifyListener() {
                    @Override
                    public void onResponse(String sign) {
                        // Each response overwrites the static flag, so the most recent check wins
                        // for all callers.
                        setVerified(sign.contains(apkMd5));

                        if (isVerified()) {
                            // Placeholder that survives when type matches none of the four
                            // branches; for example, type "other" yields {"1","2"}.
                            String[] str = new String[]{"1", "2"};
                            if (type.equals("baiduFace")) {
                                String str1 = baiduFace(sign);
                                // A result such as "k1,k2" becomes {"k1","k2"}; a result without
                                // commas becomes a one-element array.
                                str = str1.split(",");
                            } else if (type.equals("faceCut")) {
                                String str2 = faceCut(sign);
                                str = str2.split(",");
                            } else if (type.equals("aliCartoonFace")) {
                                String str3 = aliCartoonFace(sign);
                                str = str3.split(",");
                            } else if (type.equals("youDaoText")) {
                                String str4 = youDaoText(sign, context.getPackageName());
                                // Not split, so any commas stay inside the single value.
                                str = new String[]{str4};
                            }
                            callback.onResult(str);
                        } else {
                            // Distinct from "101": the package check passed, but the sign did not
                            // contain the APK hash.
                            callback.onResult("202");
                        }

                    }
                };
                // The listener is wrapped in a TimeStampCallback, and everything after the hash,
                // including the callback, runs only if that wrapper calls onResponse.
                BFYRequest.getTimeStamp(new TimeStampCallback(verifyListener));
            }
        }).start();
    }


    public static boolean isVerified() {
        return verified;
    }

    /**
     * Returns the value it stores, so a caller can set and test in one expression; the listener
     * ignores the return value and calls isVerified instead.
     */
    public static boolean setVerified(boolean ver) {
        verified = ver;
        return verified;
    }

    /**
     * Same pattern as the other wrappers; reached when type is "faceCut".
     */
    public static String faceCut(String str) {
        return getFaceCutValue(str);
    }

    public static String aliCartoonFace(String str) {
        return getAliCartoonFaceValue(str);
    }

    public static native String getAliCartoonFaceValue(String str);

    public static native String getFaceCutValue(String str);

    // Maps each three-character group to one character; returns the length on any unknown group
    public static String decodeMappedString(String s) {
        // Null gives "0", in line with the length-as-text result that other rejections return.
        if (s == null) {
            return "0";
        }
        String result;
        // Rejected input returns its length as text; for example, an 11-character string gives
        // "11". Because 10 and 11 are not multiples of 3, the shortest accepted length is 12.
        // Nothing decodes while verified is false.
        if (s.length() % 3 != 0 || s.length() < 10 || !verified) {
            return s.length() + "";
        }
        StringBuilder binary = new StringBuilder();
        for (int i = 0; i < s.length(); i += 3) {
            // Groups never overlap: i steps 0, 3, 6 and so on, and the length check guarantees i+3
            // never passes the end.
            String temp = s.substring(i, i + 3);
            String char3 = "error";
            // A group containing "##" passes its first character through, so "a##" gives "a" and
            // "##a" gives "#". This test runs before the table, so the switch never sees such
            // groups.
            if (temp.contains("##")) {
                char3 = temp.substring(0, 1);
            } else {
                // Each table entry yields one letter or digit. A group missing from the table
                // leaves char3 as "error".
                switch (temp) {
                    case "S11":
                        char3 = "B";
                        break;
                    case "CYs":
                        char3 = "C";
                        break;
                    case "SDQ":
                        char3 = "D";
                        break;
                    case "SJB":
                        char3 = "E";
                        break;
                    case "azY":
                        char3 = "F";
                        break;
                    case "a99":
                        char3 = "G";
                        break;
                    case "az5":
                        char3 = "H";
                        break;
                    case "95y":
                        char3 = "I";
                        break;
                    case "1yp":
                        char3 = "J";
                        break;
                    case "088":
                        char3 = "K";
                        break;
                    case "E87":
                        char3 = "L";
                        break;
                    case "HHc":
                        char3 = "M";
                        break;
                    case "Gvy":
                        char3 = "N";
                        break;
                    case "T9z":
                        char3 = "O";
                        break;
                    case "JKL":
                        char3 = "P";
                        break;
                    case "4Zy":
                        char3 = "Q";
                        break;
                    case "qYh":
                        char3 = "R";
                        break;
                    case "zio":
                        char3 = "S";
                        break;
                    case "Q5Y":
                        char3 = "T";
                        break;
                    case "2Jn":
                        char3 = "U";
                        break;
                    case "bcR":
                        char3 = "V";
                        break;
                    case "45P":
                        char3 = "W";
                        break;
                    case "Yiz":
                        char3 = "X";
                        break;
                    case "jFd":
                        char3 = "Y";
                        break;
                    case "j5d":
                        char3 = "Z";
                        break;
                    case "456":
                        char3 = "0";
                        break;
                    case "820":
                        char3 = "1";
                        break;
                    case "zwq":
                        char3 = "2";
                        break;
                    case "w56":
                        char3 = "3";
                        break;
                    case "awq":
                        char3 = "4";
                        break;
                    case "pkm":
                        char3 = "5";
                        break;
                    case "ptr":
                        char3 = "6";
                        break;
                    case "1w8":
                        char3 = "7";
                        break;
                    case "9zw":
                        char3 = "8";
                        break;
                    case "63y":
                        char3 = "9";
                        break;
                    case "64s":
                        char3 = "a";
                        break;
                    case "m74":
                        char3 = "b";
                        break;
                    case "afd":
                        char3 = "c";
                        break;
                    case "uuy":
                        char3 = "d";
                        break;
                    case "w57":
                        char3 = "e";
                        break;
                    case "541":
                        char3 = "f";
                        break;
                    case "65y":
                        char3 = "g";
                        break;
                    case "153":
                        char3 = "h";
                        break;
                    case "z2y":
                        char3 = "i";
                        break;
                    case "162":
                        char3 = "j";
                        break;
                    case "zcc":
                        char3 = "k";
                        break;
                    case "982":
                        char3 = "l";
                        break;
                    case "488":
                        char3 = "m";
                        break;
                    case "156":
                        char3 = "n";
                        break;
                    case "d26":
                        char3 = "o";
                        break;
                    case "zfz":
                        char3 = "p";
                        break;
                    case "8wz":
                        char3 = "q";
                        break;
                    case "316":
                        char3 = "r";
                        break;
                    case "zvw":
                        char3 = "s";
                        break;
                    case "y5c":
                        char3 = "t";
                        break;
                    case "2mn":
                        char3 = "u";
                        break;
                    case "bcz":
                        char3 = "v";
                        break;
                    case "935":
                        char3 = "w";
                        break;
                    case "zct":
                        char3 = "x";
                        break;
                    case "wjd":
                        char3 = "y";
                        break;
                    case "szo":
                        char3 = "z";
                        break;
                    case "6ni":
                        char3 = "A";
                        break;
                }
            }
            // "error" has five characters, so no single-character table value can collide with it.
            // Any unknown group aborts the whole decode and discards the partial output. For
            // example, "a##b##S11Q5Y" decodes to "abBT", but replacing its last group with "zzz"
            // returns "12".
            if (char3.equals("error")) {
                result = String.valueOf(s.length());
                return result;
            }
            binary.append(char3);
        }
        // Reached only when every group mapped, so the output has exactly one character per three
        // input characters.
        result = binary.toString();
        return result;
    }

}
