/*
 * Finds, opens and transforms PDFs with PdfBox on Android, and writes results into the app's
 * external files folder. load initialises PdfBox's resource loader before every open, so callers
 * go through it rather than PDDocument.load. runTool and watermark share one pattern: they name
 * the output from the input's display name, change the loaded document, save it, and delete the
 * output before rethrowing on failure. listOutFiles shows that folder, and findPdfs walks all of
 * external storage.
 */
package com.vr9.cv62.tvl.utils;

import android.content.Context;
import android.os.Environment;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.PDResources;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.pdmodel.graphics.PDXObject;
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
import com.tom_roush.pdfbox.pdmodel.graphics.state.PDExtendedGraphicsState;
import com.tom_roush.pdfbox.text.PDFTextStripper;
import com.tom_roush.pdfbox.util.Matrix;
import com.vr9.cv62.tvl.bean.PDFFileInfo;

import ext.app.core.common.util.CommonUtil;

import org.apache.poi.xwpf.usermodel.XWPFDocument;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The PDF work shared by the tool screens and the file tab. Every tool writes into getOutDir.
 */
public class PdfUtil {

    public static File getOutDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        // mkdirs does nothing when the folder exists; its result is not checked.
        dir.mkdirs();
        return dir;
    }

    /**
     * The output folder's files, newest first.
     */
    public static List<PDFFileInfo> listOutFiles(Context context) {
        // The File::isFile filter leaves out subfolders, so only written files are listed.
        File[] files = getOutDir(context).listFiles(File::isFile);
        // The arguments are swapped to sort descending: a file stamped 200 comes before one
        // stamped 100.
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<PDFFileInfo> list = new ArrayList<>();
        for (File f : files) {
            list.add(new PDFFileInfo(f.getName(), f.getAbsolutePath()));
        }
        return list;
    }

    /**
     * Every .pdf under external storage, searched through all folders.
     */
    public static List<PDFFileInfo> findPdfs() {
        List<PDFFileInfo> list = new ArrayList<>();
        findPdfs(Environment.getExternalStorageDirectory(), list);
        return list;
    }

    /**
     * Depth-first walk. A folder that can't be listed gives null and is skipped, so unreadable
     * branches don't stop the search.
     */
    private static void findPdfs(File dir, List<PDFFileInfo> list) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) {
                findPdfs(f, list);
            } else if (f.getName().toLowerCase().endsWith(".pdf")) {
                list.add(new PDFFileInfo(f.getName(), f.getAbsolutePath()));
            }
        }
    }

    public static PDDocument load(Context context, String path) throws IOException {
        // PdfBox-Android must be initialised with a context before it loads documents; repeating
        // the call on each load keeps every entry point covered.
        PDFBoxResourceLoader.init(context.getApplicationContext());
        return PDDocument.load(new File(path));
    }

    /**
     * The PDF's page count, -1 when it can't be read.
     */
    public static int pageCount(Context context, String path) {
        // try-with-resources closes the document, and any failure, from a missing file to a
        // damaged PDF, turns into -1.
        try (PDDocument doc = load(context, path)) {
            return doc.getNumberOfPages();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Runs one tool on the PDF and returns the file it wrote: type 0 and 1 a .docx of the text,
     * 3 a compressed copy. The output is removed again when the work fails.
     */
    public static File runTool(Context context, PDFFileInfo info, int type) throws IOException {
        String name = CommonUtil.getDisplayName(info.getFileName());
        // For "a.pdf": type 0 gives "a.docx", type 1 "a_text.docx" and type 3 "a_compress.pdf".
        // Types 0 and 1 differ only in the name.
        File out = new File(getOutDir(context), name + (type == 0 ? ".docx" : type == 1 ? "_text.docx" : "_compress.pdf"));
        try (PDDocument doc = load(context, info.getFilePath())) {
            if (type == 3) {
                compress(doc);
                doc.save(out);
            } else {
                // PDFTextStripper extracts the text of all pages as one string, which writeDocx
                // splits into paragraphs.
                writeDocx(new PDFTextStripper().getText(doc), out);
            }
        } catch (IOException | RuntimeException e) {
            out.delete();
            throw e;
        }
        return out;
    }

    public static void writeDocx(String text, File out) throws IOException {
        try (XWPFDocument docx = new XWPFDocument(); FileOutputStream fos = new FileOutputStream(out)) {
            // Splits on \n or \r\n, and each line becomes a paragraph with one run. Trailing empty
            // lines are dropped by split, and empty text still gives one empty paragraph.
            for (String line : text.split("\r?\n")) {
                docx.createParagraph().createRun().setText(line);
            }
            docx.write(fos);
        }
    }

    /**
     * Re-encodes every page image as a JPEG of quality 0.5.
     */
    public static void compress(PDDocument doc) throws IOException {
        for (PDPage page : doc.getPages()) {
            PDResources res = page.getResources();
            // Only image XObjects in each page's own resources are re-encoded; other XObject types
            // are left as they are.
            for (COSName n : res.getXObjectNames()) {
                PDXObject x = res.getXObject(n);
                if (x instanceof PDImageXObject) {
                    // Putting the JPEG under the same name makes the page's existing drawing
                    // commands use the re-encoded image.
                    res.put(n, JPEGFactory.createFromImage(doc, ((PDImageXObject) x).getImage(), 0.5f));
                }
            }
        }
    }

    /**
     * Writes a copy of the PDF with the text drawn across each page, half transparent.
     */
    public static File watermark(Context context, PDFFileInfo info, String text) throws IOException {
        File out = new File(getOutDir(context), CommonUtil.getDisplayName(info.getFileName()) + "_watermark.pdf");
        try (PDDocument doc = load(context, info.getFilePath())) {
            PDExtendedGraphicsState gs = new PDExtendedGraphicsState();
            // The constant alpha of 0.3 applies to fills, and text is drawn as a fill.
            gs.setNonStrokingAlphaConstant(0.3f);
            for (PDPage page : doc.getPages()) {
                // APPEND draws after the page's own content. The last true resets the graphics
                // state first, so transforms left by the page don't move the watermark.
                PDPageContentStream cs = new PDPageContentStream(doc, page, PDPageContentStream.AppendMode.APPEND, true, true);
                cs.setGraphicsStateParameters(gs);
                // A single value sets a gray fill; 0.5 is mid-gray.
                cs.setNonStrokingColor(0.5f);
                cs.beginText();
                cs.setFont(PDType1Font.HELVETICA, 40);
                // Rotates 45° around a point a quarter of the way in from the lower left; on a
                // 612×792 page the text starts at (153, 198).
                cs.setTextMatrix(Matrix.getRotateInstance(Math.PI / 4, page.getMediaBox().getWidth() / 4, page.getMediaBox().getHeight() / 4));
                cs.showText(text);
                cs.endText();
                // Each page's stream must be closed before doc.save, or its content is not written
                // out.
                cs.close();
            }
            doc.save(out);
        } catch (IOException | RuntimeException e) {
            out.delete();
            throw e;
        }
        return out;
    }
}
