/*
 * These tests cover the ad sequence that opening a PDF starts, and also id rotation, house-ad link
 * rotation and the lock-screen counters. The steps are comma-separated ad type numbers stored
 * under "we_list_step_so". showOnOpenPdf tries them in order and passes over any step that gives
 * no ad. House-ad entries come from "we_mad_link". All configuration and counters live in shared
 * preferences, which are reset before each test.
 */
package com.rendanor.pdfreader.pdfeditor.adspace.wrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.PowerManager;
import android.widget.TextView;

import com.rendanor.pdfreader.pdfeditor.R;
import com.rendanor.pdfreader.pdfeditor.TestSupport;
import com.rendanor.pdfreader.pdfeditor.database.ShareBase;
import com.rendanor.pdfreader.pdfeditor.ui.activity.ShowPdfActivity;
import com.startapp.android.publish.adsCommon.StartAppAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NqcWapTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final Activity act = Robolectric.buildActivity(Activity.class).setup().get();

    @Before
    public void setUp() throws Exception {
        TestSupport.resetStores();
    }

    @Test
    public void openingPdfMovesPastFailingAdsToTheHouseAd() throws Exception {
        // the house ad's image: a file URL on this machine
        String image = new File("src/main/res/drawable/ic_file_3.png").toURI().toString();
        // Steps 0 and 1 give no ad here, so the sequence reaches step 6, the house ad.
        ShareBase.setString(app, "we_list_step_so", "0,1,6");
        // One house-ad entry in the form count, image URL, link. The same format is split on ";"
        // into several entries below.
        ShareBase.setString(app, "we_mad_link", "3," + image + ",https://example.com/house");
        TestSupport.addStorage(true);
        TestSupport.writePdf(new File(Environment.getExternalStorageDirectory(), "a.pdf"), 1);
        ShowPdfActivity viewer = TestSupport.openViewer("a.pdf");
        // The sequence finishes off the main thread, so the test polls until the viewer has
        // started the ad screen.
        TestSupport.waitUntil(() -> shadowOf(viewer).peekNextStartedActivity() != null);
        Intent screen = shadowOf(viewer).getNextStartedActivity();
        assertEquals(MAdsActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals("https://example.com/house", screen.getStringExtra("dataAds"));
        // The loaded image is kept in memMads, where MAdsActivity picks it up.
        assertNotNull(NqcWap.memMads.mBitmap);
    }

    @Test
    public void aStepWithNoAdIsPassedOverAndTheNativeAdShowsOnTheAdScreen() {
        // No house-ad link is stored, so neither step 3 nor step 6 gives an ad. The native ad of
        // step 4 is shown, and its screen gets "0" as dataAds in place of a link.
        ShareBase.setString(app, "we_list_step_so", "3,6,4");
        ShareBase.setString(app, "gg_list_id", "n:native-id");
        NqcWap.getInstance().showOnOpenPdf(act);
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = shadowOf(act).getNextStartedActivity();
        assertEquals("0", intent.getStringExtra("dataAds"));
        MAdsActivity screen = Robolectric.buildActivity(MAdsActivity.class, intent).setup().get();
        assertEquals("Native ad", ((TextView) screen.findViewById(R.id.tv_ads_headline)).getText().toString());
    }

    @Test
    public void unsetStepsTryTheAdsInTypeOrderAndStepTwoIsTheStartAppFullAd() {
        // the native ad (4) would load too, but comes after StartApp's full ad (2)
        ShareBase.setString(app, "gg_list_id", "n:native-id");
        NqcWap.getInstance().showOnOpenPdf(act);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("load AUTOMATIC", "show"), StartAppAd.calls);
        // The StartApp full ad shows without any of the app's own activities being started.
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void getAidRotatesThroughTheIdsOfItsOwnType() {
        // Groups are split by "#" and each is a tag, then ":", then comma-separated ids. The
        // results show GDs reading the "f" group and GNtDs reading "gnt".
        ShareBase.setString(app, "we_list_id_so", "fb:x#f:a,b,c#gnt:n1");
        GDs gds = new GDs();
        gds.mActivity = act;
        GNtDs gnt = new GNtDs();
        gnt.mActivity = act;

        // The fourth GDs call wraps back to "a", so rotation cycles through the ids of its own
        // group only.
        assertEquals(Arrays.asList("a", "b", "c", "a", "n1"),
                Arrays.asList(gds.getAid(), gds.getAid(), gds.getAid(), gds.getAid(), gnt.getAid()));
    }

    @Test
    public void houseAdLinksRotateEachDropsOutAtItsLimitAndOneWhoseImageFailsIsNotShown() throws Exception {
        String image = new File("src/main/res/drawable/ic_file_3.png").toURI().toString();
        // There are three entries: link a with count 2, link b with count 1 and an image that
        // cannot load, and link c with count 2. Across six rounds the results are a, nothing (b's
        // image fails), c, a, c, then nothing once a and c have each been shown twice.
        ShareBase.setString(app, "we_mad_link", "2," + image + ",https://a;1,file:/b.png,https://b;2," + image + ",https://c");
        MAds mads = new MAds();
        List<String> calls = new ArrayList<>();
        mads.setCB((MCB) Proxy.newProxyInstance(MCB.class.getClassLoader(), new Class<?>[]{MCB.class}, (p, m, a) -> calls.add(m.getName())));
        List<String> links = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            int before = calls.size();
            mads.load4show(act);
            // load4show reports through the callback later, so waiting for a new call ensures show
            // runs only after the load has answered.
            TestSupport.waitUntil(() -> calls.size() > before);
            mads.show(act);
            Intent screen = shadowOf(act).getNextStartedActivity();
            // A null entry records a round in which show started no screen.
            links.add(screen == null ? null : screen.getStringExtra("dataAds"));
        }

        assertEquals(Arrays.asList("https://a", null, "https://c", "https://a", "https://c", null), links);
    }

    @Test
    public void adsShownWhileTheScreenIsOffOrLockedAreCountedFlaggedAfterSixAndResetOnClose() {
        // By default the screen is on and unlocked, and an ad counted in that state leaves the
        // lock counter at 0.
        NqcUtil.increaseCountAdsWithType(app, 4);
        assertEquals(0, ShareBase.getInt(app, "we_count_4_lock_so4", 0));

        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(false);
        // Five ads counted while the screen is off reach a count of 5 with the flag still 0. The
        // sixth, with the screen on but the keyguard locked, makes 6 and sets the flag, so both
        // states are counted.
        for (int i = 0; i < 5; i++) {
            NqcUtil.increaseCountAdsWithType(app, 4);
        }
        assertEquals(0, ShareBase.getInt(app, "we_flag_4_lock_so4", 0));
        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(true);
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        NqcUtil.increaseCountAdsWithType(app, 4);
        assertEquals(6, ShareBase.getInt(app, "we_count_4_lock_so4", 0));
        assertEquals(1, ShareBase.getInt(app, "we_flag_4_lock_so4", 0));

        // Resetting type 4 clears both its counter and its flag.
        NqcUtil.resetCountAdsWithType(app, 4);
        assertEquals(0, ShareBase.getInt(app, "we_count_4_lock_so4", 0));
        assertEquals(0, ShareBase.getInt(app, "we_flag_4_lock_so4", 0));
    }
}
