// Replacement for ChoosePDFItem of the MuPDF Android demo, which no registry serves: one entry of a
// folder listing, with only the members this app uses.
package com.artifex.mupdfdemo;

public class ChoosePDFItem {

    public enum Type {
        PARENT, DIR, DOC
    }

    public final Type type;
    public final String name;

    public ChoosePDFItem(Type type, String name) {
        this.type = type;
        this.name = name;
    }
}
