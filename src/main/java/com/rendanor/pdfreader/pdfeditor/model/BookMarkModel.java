package com.rendanor.pdfreader.pdfeditor.model;

/**
 * One entry of a document's outline: its title and the page it leads to.
 */
public class BookMarkModel {

    private String name;
    private int page;

    public BookMarkModel(String name, int page) {
        this.name = name;
        this.page = page;
    }

    public String getName() {
        return name;
    }

    public int getPage() {
        return page;
    }
}
