/*
 * Each reader opens the file, extracts the text with POI and closes it through try-with-resources.
 * Only IOException turns into "", so other POI failures reach the caller.
 */
package ext.doc.core.common;

import org.apache.poi.hwpf.extractor.WordExtractor;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Text of Word files: .doc through HWPF, .docx through XWPF. A file that can't be read gives "".
 */
public class DocReader {

    public static String readDoc(String path) {
        // WordExtractor reads the binary .doc format through HWPF.
        try (InputStream in = new FileInputStream(path); WordExtractor extractor = new WordExtractor(in)) {
            return extractor.getText();
        } catch (IOException e) {
            return "";
        }
    }

    public static String readDocx(String path) {
        // The XWPFDocument is built inside the resource list, so closing the extractor also
        // releases it.
        try (InputStream in = new FileInputStream(path); XWPFWordExtractor extractor = new XWPFWordExtractor(new XWPFDocument(in))) {
            return extractor.getText();
        } catch (IOException e) {
            return "";
        }
    }
}
