/*
 * Callback for a load: onLoaded on success, onLoadFail otherwise.
 */
package com.rendanor.pdfreader.pdfeditor.adspace.interapp;

public interface AdsListennerLoad {

  void onLoaded();

  void onLoadFail();
}
