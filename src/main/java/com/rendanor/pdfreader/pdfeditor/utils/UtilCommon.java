package com.rendanor.pdfreader.pdfeditor.utils;

import com.rendanor.pdfreader.pdfeditor.adspace.wrap.MAdsActivity;

public class UtilCommon {

    /** The class name of the ad screen, which shows MAds' image or GNtDs' native ad. */
    public static String getNameMads() {
        return MAdsActivity.class.getName();
    }
}
