/*
 * A single Robolectric test covers the house-ad screen. It puts a prepared MAds holding a 4x4
 * bitmap into the shared NqcWap.memMads slot and opens MAdsActivity with only the link in the
 * "dataAds" extra. It then checks the image shown, the view intent started on a tap, and that
 * close finishes the screen and calls onClose on the callback exactly once.
 */
package com.rendanor.pdfreader.pdfeditor.adspace.wrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.rendanor.pdfreader.pdfeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MAdsActivityTest {

    @Test
    public void showsTheHouseAdImageOpensItsLinkOnTapAndReportsClose() {
        List<String> calls = new ArrayList<>();
        MAds mads = new MAds();
        // The proxy records the name of each MCB method called, so the final check can prove that
        // onClose was the only one.
        mads.setCB((MCB) Proxy.newProxyInstance(MCB.class.getClassLoader(), new Class<?>[]{MCB.class},
                (p, m, a) -> calls.add(m.getName())));
        mads.mBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The intent carries only the link string, so the bitmap the screen shows can only come
        // from this static slot. It must therefore be filled before the activity is built.
        NqcWap.memMads = mads;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MAdsActivity.class)
                .putExtra("dataAds", "https://example.com/house");
        MAdsActivity screen = Robolectric.buildActivity(MAdsActivity.class, intent).setup().get();

        ImageView image = screen.findViewById(R.id.img_ads);
        // assertSame requires the very same Bitmap object, not a copy with equal pixels.
        assertSame(mads.mBitmap, ((BitmapDrawable) image.getDrawable()).getBitmap());
        image.performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.com/house", open.getDataString());

        screen.findViewById(R.id.tv_close_ads).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Arrays.asList("onClose"), calls);
    }
}
