package com.rendanor.pdfreader.pdfeditor.adspace.interapp;

public interface AdsListennerShow {

  void onStart();

  void onClose();

  /** Told before onClose after a rewarded show: whether the reward was earned. */
  void onReward(boolean isReward);
}
