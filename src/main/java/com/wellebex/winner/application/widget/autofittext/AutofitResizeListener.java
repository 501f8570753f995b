package com.wellebex.winner.application.widget.autofittext;

/**
 * Told when AutofitHelper has changed the text size of its view.
 */
public interface AutofitResizeListener {

    /**
     * @param textSize the new size, in pixels
     * @param oldTextSize the size before, in pixels
     */
    void onTextSizeChange(float textSize, float oldTextSize);
}
