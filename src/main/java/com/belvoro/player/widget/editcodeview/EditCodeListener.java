/*
 * Receives the whole current text after each edit, so the code may be empty or shorter than the
 * full length.
 */
package com.belvoro.player.widget.editcodeview;

/**
 * Told about every change of the code typed into an EditCodeView.
 */
public interface EditCodeListener {
    void onTextChanged(String code);
}
