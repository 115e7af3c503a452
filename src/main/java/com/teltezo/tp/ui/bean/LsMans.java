/*
 * Wraps a name as a LetterSearchSection whose toString returns that name.
 */
package com.teltezo.tp.ui.bean;

import the.hanlper.base.model.LetterSearchSection;

public class LsMans extends LetterSearchSection {

    public LsMans(String name) {
        super(name);
    }

    @Override
    public String toString() {
        return name;
    }
}
