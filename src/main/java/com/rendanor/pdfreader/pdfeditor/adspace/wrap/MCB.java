package com.rendanor.pdfreader.pdfeditor.adspace.wrap;

public interface MCB {

    void onCallShow(NqcBase advAds);

    void onOpen(NqcBase advAds);

    void onClose(NqcBase advAds);

    void onOk(NqcBase advAds);

    void onFail(NqcBase advAds, String msg);
}
