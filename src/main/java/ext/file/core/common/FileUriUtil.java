/*
 * Builds content uris with the application context from utilcode's Utils.getApp. The authority is
 * the package name plus ".fileprovider", and it must match the provider the manifest declares.
 */
package ext.file.core.common;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class FileUriUtil {

    /**
     * A content uri through the FileProvider the manifest declares.
     */
    public static Uri getUriForFile(File file) {
        Context context = Utils.getApp();
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
