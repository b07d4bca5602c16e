package com.rendanor.pdfreader.pdfeditor.adspace.wrap;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendanor.pdfreader.pdfeditor.R;

/**
 * The ad screen (UtilCommon.getNameMads): MAds' image, a tap on which opens the link in the extra
 * dataAds, or, when dataAds is "0", GNtDs' native ad. Closing it tells the ad's callback.
 */
public class MAdsActivity extends Activity {

	private NqcBase mAds;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mads);
		final String dataAds = getIntent().getStringExtra("dataAds");
		if ("0".equals(dataAds)) {
			mAds = NqcWap.memGNt;
			TextView headline = findViewById(R.id.tv_ads_headline);
			headline.setText(NqcWap.memGNt.mUnifiedNativeAd.getHeadline());
		} else {
			mAds = NqcWap.memMads;
			ImageView image = findViewById(R.id.img_ads);
			image.setImageBitmap(NqcWap.memMads.mBitmap);
			image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(dataAds)));
				}
			});
		}
		findViewById(R.id.tv_close_ads).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void finish() {
		super.finish();
		mAds.mCB.onClose(mAds);
	}
}
