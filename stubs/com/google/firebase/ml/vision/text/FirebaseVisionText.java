package com.google.firebase.ml.vision.text;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Firebase ML Vision's result: the recognised text, one block per paragraph. */
public class FirebaseVisionText {
    private final List<TextBlock> textBlocks = new ArrayList<>();

    FirebaseVisionText(String text) {
        // Splits at blank lines, whereas ML Vision builds blocks from the detected layout.
        for (String block : text.split("\\n\\s*\\n")) {
            if (!block.trim().isEmpty()) {
                textBlocks.add(new TextBlock(block.trim()));
            }
        }
    }

    public List<TextBlock> getTextBlocks() {
        return textBlocks;
    }

    public static class TextBlock {
        private final String text;

        TextBlock(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
