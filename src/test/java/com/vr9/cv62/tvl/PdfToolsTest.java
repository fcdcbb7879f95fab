/*
 * Runs each PDF tool from its home entry on a one-page PDF written to external storage before
 * every test. Robolectric does not launch started activities, so each hop builds the next activity
 * by hand from the intent taken off the previous one. Background work is waited for with
 * TestScreens.await. For tools that finish, toolDone passes the result code back through
 * AllFileActivity to MainActivity and checks the output in the app's external files folder and in
 * the file tab. Static click-debounce times are zeroed before each tap so that quick successive
 * taps are not swallowed.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.text.PDFTextStripper;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.bean.PDFFileInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The PDF tools, run from the home entries on a PDF placed on storage.
 */
@RunWith(RobolectricTestRunner.class)
public class PdfToolsTest {

    Application app = RuntimeEnvironment.getApplication();
    ActivityController<MainActivity> mc;
    MainActivity main;
    /**
     * Output names are built from this base name, for example Report Alpha.docx, Report
     * Alpha_text.docx, Report Alpha_compress.pdf and Report Alpha_watermark.pdf.
     */
    File pdf = new File(Environment.getExternalStorageDirectory(), "docs/Report Alpha.pdf");

    @Before
    public void setUp() throws Exception {
        // Granted before the activity starts, so neither the file tab nor the file scan stops for
        // a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Written before the activity is built, so the file scan started from openTool finds it.
        writePdf(pdf);
        mc = Robolectric.buildActivity(MainActivity.class).setup();
        main = mc.get();
    }

    @After
    public void tearDown() {
        // Walks the activity down through pause and stop before destroy.
        mc.pause().stop().destroy();
    }

    static void writePdf(File f) throws Exception {
        // PdfBox-Android needs its resource loader initialised before it can create or load
        // documents.
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        // Creates docs/ or Download/ under external storage when they do not exist yet.
        f.getParentFile().mkdirs();
        try (PDDocument d = new PDDocument()) {
            PDPage p = new PDPage();
            d.addPage(p);
            try (PDPageContentStream cs = new PDPageContentStream(d, p)) {
                cs.beginText();
                cs.setFont(PDType1Font.HELVETICA, 12);
                // The text drawn here is what the text extraction test later expects in
                // DocDetailActivity.
                cs.newLineAtOffset(50, 700);
                cs.showText("Hello PDF tools");
                cs.endText();
            }
            d.save(f);
        }
    }

    static void click(View v) {
        // BaseActivity.lastClickTime is static, so it is zeroed before every tap to keep the
        // debounce from swallowing it.
        BaseActivity.lastClickTime = 0;
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    File out(String name) {
        // Every tool output lands directly in the app's external files folder. out("") is that
        // folder itself and is used to list it.
        return new File(app.getExternalFilesDir(null), name);
    }

    /**
     * Set by openTool and read by toolDone, so toolDone only works after openTool.
     */
    Intent allFile, toolIntent;
    AllFileActivity all;

    /** Home entry -> AllFileActivity -> tap the PDF: the tool screen, once its PDF is read. */
    <T extends Activity> T openTool(int entry, Class<T> tool) throws Exception {
        // The home entry starts AllFileActivity for a result. The intent is taken off the shadow
        // and built by hand.
        click(main.homeFragment.getView().findViewById(entry));
        allFile = shadowOf(main).getNextStartedActivityForResult().intent;
        all = Robolectric.buildActivity(AllFileActivity.class, allFile).setup().get();
        // Exactly one match is expected: the PDF from setUp.
        TestScreens.await(() -> all.adapter.getCount() == 1);
        BaseActivity.lastClickTime = 0;
        all.lv_all_file.performItemClick(null, 0, 0);
        toolIntent = shadowOf(all).getNextStartedActivityForResult().intent;
        // Checks that the entry sent the tapped PDF to the right tool class.
        assertEquals(tool.getName(), toolIntent.getComponent().getClassName());
        T t = Robolectric.buildActivity(tool, toolIntent).setup().get();
        // Waits until the page count is filled in or a toast shows. The toast case covers
        // unreadablePdfRefused, where the page count is never set.
        TestScreens.await(() -> ((TextView) t.findViewById(R.id.tv_pdf_page)).length() > 0 || ShadowToast.getLatestToast() != null);
        return t;
    }

    /** The tool's 1002 goes back through AllFileActivity to MainActivity, whose file tab lists the file. */
    void toolDone(Activity tool, String name) throws Exception {
        TestScreens.await(tool::isFinishing);
        assertTrue(out(name).length() > 0);
        // Forwards the tool's result code to AllFileActivity, which must finish in response. Its
        // own result code then goes to MainActivity, which is expected to switch to the file tab
        // with the new output listed first.
        shadowOf(all).receiveResult(toolIntent, shadowOf(tool).getResultCode(), null);
        assertTrue(all.isFinishing());
        shadowOf(main).receiveResult(allFile, shadowOf(all).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.rbt_main_file.isChecked());
        assertEquals(name, main.fileFragment.adapter.getItem(0).getFileName());
    }

    PdfDetailActivity runDetail(int entry) throws Exception {
        PdfDetailActivity d = openTool(entry, PdfDetailActivity.class);
        // The page count text for the one-page PDF, read before the start button is tapped.
        assertEquals("共1页", d.tv_pdf_page.getText().toString());
        click(d.findViewById(R.id.btn_pdf_start));
        return d;
    }

    @Test
    public void pdfToWord() throws Exception {
        toolDone(runDetail(R.id.csl_pdf_to_word), "Report Alpha.docx");
    }

    @Test
    public void textExtractionOpensDocument() throws Exception {
        PdfDetailActivity d = runDetail(R.id.csl_text_extraction);
        toolDone(d, "Report Alpha_text.docx");
        // Text extraction also starts DocDetailActivity on its output. That document must contain
        // the text writePdf drew.
        Intent doc = shadowOf(d).getNextStartedActivity();
        DocDetailActivity dd = Robolectric.buildActivity(DocDetailActivity.class, doc).setup().get();
        assertTrue(dd.tv_content.getText().toString().contains("Hello PDF tools"));
    }

    @Test
    public void compression() throws Exception {
        PdfDetailActivity d = runDetail(R.id.csl_pdf_compression);
        toolDone(d, "Report Alpha_compress.pdf");
        // The compressed output must still load as a PDF with its single page.
        try (PDDocument c = PDDocument.load(out("Report Alpha_compress.pdf"))) {
            assertEquals(1, c.getNumberOfPages());
        }
    }

    @Test
    public void watermark() throws Exception {
        AddWatermarkActivity w = openTool(R.id.csl_pdf_watermaker, AddWatermarkActivity.class);
        w.et_watermark.setText("DRAFT");
        click(w.findViewById(R.id.btn_pdf_start));
        toolDone(w, "Report Alpha_watermark.pdf");
        try (PDDocument c = PDDocument.load(out("Report Alpha_watermark.pdf"))) {
            // The watermark is written as text, so PDFTextStripper finds it alongside the original
            // content.
            assertTrue(new PDFTextStripper().getText(c).contains("DRAFT"));
        }
    }

    @Test
    public void emptyWatermarkRefused() throws Exception {
        AddWatermarkActivity w = openTool(R.id.csl_pdf_watermaker, AddWatermarkActivity.class);
        // No watermark text was entered, so the start is refused with a toast and the activity
        // stays open.
        click(w.findViewById(R.id.btn_pdf_start));
        assertEquals("请输入水印文字", TestScreens.latestToast());
        assertFalse(w.isFinishing());
        // Nothing was written to the output folder.
        assertEquals(0, out("").list().length);
    }

    @Test
    public void unreadablePdfRefused() throws Exception {
        // Overwrites the PDF with plain bytes before the tool opens it, so the first read fails.
        try (FileOutputStream f = new FileOutputStream(pdf)) {
            f.write("not a pdf".getBytes());
        }
        PdfDetailActivity d = openTool(R.id.csl_pdf_to_word, PdfDetailActivity.class);
        assertEquals("PDF读取失败", TestScreens.latestToast());
        // Cleared so that the await below waits for a new toast from the start tap, not the one
        // left from opening.
        ShadowToast.reset();
        click(d.findViewById(R.id.btn_pdf_start));
        TestScreens.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("PDF读取失败", TestScreens.latestToast());
        assertFalse(d.isFinishing());
        assertEquals(0, out("").list().length);
    }

    @Test
    public void searchFindsByPartOfName() throws Exception {
        // A second PDF in another folder, so the unfiltered search shows 2.
        writePdf(new File(Environment.getExternalStorageDirectory(), "Download/other.pdf"));
        click(main.homeFragment.getView().findViewById(R.id.iv_home_search));
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TestScreens.await(() -> s.adapter.getCount() == 2);
        // The lower-case "alp" still matches "Report Alpha.pdf" and not "other.pdf", so the filter
        // is expected to ignore case.
        s.et_search.setText("alp");
        assertEquals(1, s.adapter.getCount());
        BaseActivity.lastClickTime = 0;
        s.lv_search.performItemClick(null, 0, 0);
        Intent r = shadowOf(s).getNextStartedActivity();
        assertEquals(PDFRenderActivity.class.getName(), r.getComponent().getClassName());
        // The chosen file reaches PDFRenderActivity as a PDFFileInfo under the "scannerDoc" extra.
        assertEquals(pdf.getPath(), r.<PDFFileInfo>getParcelableExtra("scannerDoc").getFilePath());
    }

    @Test
    public void fileTabOpensFilesAndRendersPdf() throws Exception {
        writePdf(out("a.pdf"));
        // An old modification time keeps a.pdf behind b.docx, which is created afterwards, so
        // b.docx is item 0.
        out("a.pdf").setLastModified(1000);
        click(main.findViewById(R.id.rl_main_file));
        assertEquals(1, main.fileFragment.adapter.getCount());
        out("b.docx").createNewFile();
        main.fileFragment.refreshFileList();
        assertEquals("b.docx", main.fileFragment.adapter.getItem(0).getFileName());
        for (int i = 0; i < 2; i++) {
            BaseFragment.lastClickTime = 0;
            // Taps b.docx (position 0) and then a.pdf (position 1). BaseFragment's static debounce
            // is zeroed before each tap.
            main.fileFragment.lv_file.performItemClick(null, i, i);
        }
        // getNextStartedActivity hands back the later start first, so the PDF render intent comes
        // out before the document one.
        Intent render = shadowOf(main).getNextStartedActivity(), doc = shadowOf(main).getNextStartedActivity();
        assertEquals(DocDetailActivity.class.getName(), doc.getComponent().getClassName());
        PDFRenderActivity r = Robolectric.buildActivity(PDFRenderActivity.class, render).setup().get();
        // The loading layer's text is checked before the background render finishes.
        assertEquals("正在读取PDF...", ((TextView) r.mAnyLayer.getView(R.id.tv_id_content)).getText().toString());
        // The adapter is only set once rendering is done, so this waits for it.
        TestScreens.await(() -> r.lv_render_page.getAdapter() != null);
        assertEquals(1, r.lv_render_page.getAdapter().getCount());
        // Page 0 of the one-page PDF must render as an ImageView that holds a drawable.
        ImageView page = (ImageView) r.lv_render_page.getAdapter().getView(0, null, r.lv_render_page);
        assertNotNull(page.getDrawable());
    }
}
