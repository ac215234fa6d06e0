package com.google.firebase.ml.vision.text;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.awt.image.BufferedImage;

import net.sourceforge.tess4j.Tesseract;

/**
 * Stand-in for Firebase ML Vision's on-device text recognizer: the bitmap's pixels go to
 * Tesseract (tess4j over the system's libtesseract and its English data). The system property
 * "tessdata.path" overrides where the language data is looked for.
 */
public class FirebaseVisionTextRecognizer {
    public Task<FirebaseVisionText> processImage(FirebaseVisionImage image) {
        TaskCompletionSource<FirebaseVisionText> source = new TaskCompletionSource<>();
        // OCR runs on the calling thread, so the returned task is already complete; ML Vision runs
        // it in the background.
        try {
            Bitmap bitmap = image.getBitmap();
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            BufferedImage buffered = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            buffered.setRGB(0, 0, width, height, pixels, 0, width);
            Tesseract tesseract = new Tesseract();
            tesseract.setDatapath(System.getProperty("tessdata.path", "/usr/share/tesseract-ocr/5/tessdata"));
            // Reads English only, whatever the image's language.
            tesseract.setLanguage("eng");
            source.setResult(new FirebaseVisionText(tesseract.doOCR(buffered)));
        } catch (Exception | LinkageError e) {
            source.setException(e instanceof Exception ? (Exception) e : new RuntimeException(e));
        }
        return source.getTask();
    }
}
