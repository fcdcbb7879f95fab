/*
 * Drives DocDetailActivity through Robolectric, passing the file as a PDFFileInfo extra named
 * "scannerDoc". One test writes a .docx and checks that it is shown, copied to the clipboard,
 * edited in place and shared as a content uri through a chooser. The other test shows a .doc
 * copied from the test resources. It also checks that an activity started with no extra finishes
 * at once.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.vr9.cv62.tvl.bean.PDFFileInfo;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DocDetailTest {

    final Context app = RuntimeEnvironment.getApplication();

    /**
     * Starts the screen with the file's name and path and runs it through create, start and
     * resume.
     */
    DocDetailActivity open(File file) {
        Intent intent = new Intent(app, DocDetailActivity.class)
                .putExtra("scannerDoc", new PDFFileInfo(file.getName(), file.getPath()));
        return Robolectric.buildActivity(DocDetailActivity.class, intent).setup().get();
    }

    void click(DocDetailActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs the work the click posted before the test checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void docxShownCopiedEditedAndShared() throws Exception {
        File file = new File(app.getExternalFilesDir(null), "report.docx");
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(file)) {
            doc.createParagraph().createRun().setText("hello word");
            doc.write(out);
        }
        DocDetailActivity activity = open(file);
        // The title is the file name without its extension: "report.docx" gives "report".
        assertEquals("report", activity.tvPageTitle.getText().toString());
        // trim allows for line breaks that text extraction may add around the paragraph.
        assertEquals("hello word", activity.tv_content.getText().toString().trim());

        click(activity, R.id.flRegulate);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item must equal the shown text exactly.
        assertEquals(activity.tv_content.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(activity, R.id.flCopyContent);
        assertEquals(View.VISIBLE, activity.csl_ocr_edit.getVisibility());
        activity.et_editor.setText("edited");
        // Finishing the edit must copy the editor text into tv_content and hide the edit panel.
        click(activity, R.id.tv_edit_complete);
        assertEquals("edited", activity.tv_content.getText().toString());
        assertEquals(View.GONE, activity.csl_ocr_edit.getVisibility());

        click(activity, R.id.fl_export);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the send intent under EXTRA_INTENT, so the stream uri is read from
        // that inner intent.
        Uri uri = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The authority is the package name plus ".fileprovider", the form FileUriUtil builds.
        assertEquals("com.vr9.cv62.tvl.fileprovider", uri.getAuthority());
    }

    @Test
    public void docTextShownAndMissingDocCloses() throws Exception {
        File file = new File(app.getExternalFilesDir(null), "old.doc");
        // sample.doc is read from the root of the test classpath and copied next to the app's
        // files.
        try (InputStream in = getClass().getResourceAsStream("/sample.doc")) {
            Files.copy(in, file.toPath());
        }
        assertTrue(open(file).tv_content.getText().toString().contains("old doc text"));
        // Started without the "scannerDoc" extra, the screen must finish during setup.
        DocDetailActivity empty = Robolectric.buildActivity(DocDetailActivity.class).setup().get();
        assertTrue(empty.isFinishing());
    }
}
