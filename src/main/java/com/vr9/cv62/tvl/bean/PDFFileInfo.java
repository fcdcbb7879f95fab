/*
 * Holds a file's name and path and carries them between activities as a Parcelable.
 */
package com.vr9.cv62.tvl.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A file the tools work on or produced, passed between screens under "scannerDoc".
 */
public class PDFFileInfo implements Parcelable {

    public String fileName;
    public String filePath;

    public PDFFileInfo(String fileName, String filePath) {
        this.fileName = fileName;
        this.filePath = filePath;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, name first and then path;
     * changing one order without the other swaps the two values.
     */
    public PDFFileInfo(Parcel in) {
        fileName = in.readString();
        filePath = in.readString();
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        dest.writeString(filePath);
    }

    /**
     * Android uses this to rebuild the object from a parcel, for example when getParcelableExtra
     * reads an intent extra.
     */
    public static final Creator<PDFFileInfo> CREATOR = new Creator<PDFFileInfo>() {
        @Override
        public PDFFileInfo createFromParcel(Parcel in) {
            return new PDFFileInfo(in);
        }

        @Override
        public PDFFileInfo[] newArray(int size) {
            return new PDFFileInfo[size];
        }
    };
}
