package com.calvora.mpaas.mvp.ui.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.net.Uri;
import android.nfc.NfcAdapter;

import com.calvora.mpaas.mvp.ui.activity.H5PageActivity;
import com.calvora.mpaas.mvp.ui.activity.NfcActivity;
import com.calvora.stub.host.HostScreens;
import com.calvora.video.ui.video.monitor.SingleMonitorActivity;
import com.calvora.video.ui.video.playback.SinglePlayBackActivity;
import com.garroto.vmssdk.Model.Channel;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.lib.camerax.SimpleCameraX;
import com.luck.picture.lib.utils.DoubleUtils;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/**
 * The bridge actions that reach a device, another screen or a server: video, scanner, NFC, camera
 * and album, location, upload.
 */
public class H5DeviceBridgeTest extends H5TestBase {
    /**
     * The tag id carried by every simulated card touch; answers give it as upper-case hex, so
     * bytes 04 A1 B2 7C become "04A1B27C".
     */
    private static final byte[] CARD = {0x04, (byte) 0xA1, (byte) 0xB2, 0x7C};

    /**
     * Builds the intent the system sends when a tag is discovered, with CARD as the tag's id
     * extra.
     */
    private static Intent cardTouched() {
        return new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_ID, CARD);
    }

    @Test
    public void playVideoLogsInToTheVmsAndOpensLiveOrPlayback() throws Exception {
        Activity page = openPage();
        // playType 0 opens the live screen. The puId given to the bridge must arrive unchanged in
        // the Channel extra.
        call(page, "{'type':'playVideo','data':{'playType':0,'puId':'34020000001310000001','channelIndex':0}}");
        Intent live = nextStarted();
        assertEquals(SingleMonitorActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("34020000001310000001", ((Channel) live.getSerializableExtra("channel")).getPuid());

        // playType 1 opens playback instead, and channelIndex 1 becomes the channel's index.
        call(page, "{'type':'playVideo','data':{'playType':1,'puId':'34020000001310000002','channelIndex':1}}");
        Intent playback = nextStarted();
        assertEquals(SinglePlayBackActivity.class.getName(), playback.getComponent().getClassName());
        assertEquals(1, ((Channel) playback.getSerializableExtra("channel")).getIndex());
    }

    @Test
    public void qrcodeScanHandsTheScannedCodeToThePage() throws Exception {
        // Camera permission is granted up front, so the scan starts without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Activity page = openPage();
        call(page, "{'type':'qrcodeScan','callback':'onScan','data':{'qrcodeScanAllowSelectPicture':true}}");
        // The scanner is started for a result and configured through a ZxingConfig extra.
        ShadowActivity.IntentForResult scan = shadowOf(page).getNextStartedActivityForResult();
        assertTrue(scan.intent.getSerializableExtra("zxingConfig") instanceof ZxingConfig);

        CaptureActivity scanner = launch(CaptureActivity.class, scan.intent).get();
        // Feeding a decoded code to the scanner sets its result; that result is then handed back
        // to the page, which answers onScan with the code.
        scanner.decoded("ROOM-101");
        shadowOf(page).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals("ROOM-101", answer(page, "onScan").get("result").getAsString());
    }

    @Test
    public void nfcOpensTheReaderScreenWhichReturnsTheCard() throws Exception {
        Activity page = openPage();
        // nfcVersion 0 reads through a separate screen started for a result.
        call(page, "{'type':'nfc','callback':'onCard','data':{'nfcVersion':0}}");
        ShadowActivity.IntentForResult read = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(NfcActivity.class.getName(), read.intent.getComponent().getClassName());

        ActivityController<NfcActivity> reader = launch(NfcActivity.class, read.intent);
        assertTrue(HostScreens.visibleTexts(reader.get().getWindow().getDecorView()).contains("NFC读卡"));
        // A card touch delivered to the reader screen finishes it; the card id then goes back to
        // the page and is answered to the callback as hex.
        reader.newIntent(cardTouched());
        assertTrue(reader.get().isFinishing());
        shadowOf(page).receiveResult(read.intent, shadowOf(reader.get()).getResultCode(), shadowOf(reader.get()).getResultIntent());
        assertEquals("04A1B27C", answer(page, "onCard").get("result").getAsString());
    }

    @Test
    public void leavingTheReaderScreenWithoutACardAnswersNothing() throws Exception {
        Activity page = openPage();
        call(page, "{'type':'nfc','callback':'onCard','data':{'nfcVersion':1,'nfcIsOpen':true}}");
        ShadowActivity.IntentForResult read = shadowOf(page).getNextStartedActivityForResult();
        NfcActivity reader = launch(NfcActivity.class, read.intent).get();
        // Leaving with the back arrow gives a result with no card in it.
        reader.findViewById(com.calvora.mpaas.R.id.toolbar_back).performClick();
        assertTrue(reader.isFinishing());
        shadowOf(page).receiveResult(read.intent, shadowOf(reader).getResultCode(), shadowOf(reader).getResultIntent());
        // With no card returned, the page gets no JavaScript call at all.
        assertNull(lastJs(page));
    }

    @Test
    public void backgroundNfcReadsCardsOnThePageUntilThePageClosesIt() throws Exception {
        // Both the hardware flag and the package feature are set, so the page can get a default
        // NFC adapter.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ActivityController<H5PageActivity> controller = openPage("/pages/patrol.html", "Patrol");
        Activity page = controller.get();
        // nfcVersion 1 with background scanning makes the page itself receive card intents through
        // the adapter, with no reader screen.
        call(page, "{'type':'nfc','callback':'onCard','data':{'nfcVersion':1,'nfcIsOpen':true,'nfcIsBackgroundScaning':true}}");
        assertSame(page, shadowOf(NfcAdapter.getDefaultAdapter(page)).getEnabledActivity());

        controller.newIntent(cardTouched());
        // Background reads are answered to getNFCResult, not to the onCard callback given in the
        // call.
        assertEquals("04A1B27C", answer(page, "getNFCResult").get("result").getAsString());

        // nfcIsOpen false releases the adapter from the page.
        call(page, "{'type':'nfc','data':{'nfcVersion':1,'nfcIsOpen':false}}");
        assertSame(page, shadowOf(NfcAdapter.getDefaultAdapter(page)).getDisabledActivity());
        // The getUserInfo call gives the page a known last JavaScript call; a card touched
        // afterwards must not replace it.
        call(page, "{'type':'getUserInfo','callback':'onUser'}");
        controller.newIntent(cardTouched());
        assertTrue(lastJs(page).startsWith("onUser("));
    }

    @Test
    public void photoBrowserTakesAPhotoAndHandsItCompressedAsBase64() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        Activity page = openPage();
        // the picker keeps the time of its last tap, from an earlier test too
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        // mustTakePhoto skips the picker and starts the camera screen for a result.
        call(page, "{'type':'photoBrowser','callback':'onPhotos','data':{'mustTakePhoto':true}}");

        // the camera screen takes the picture into the folder it was given
        ShadowActivity.IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
        // The camera intent names the folder its output goes into; the test writes a 1600 by 1200
        // JPEG there, in place of the camera.
        File photo = new File(camera.intent.getStringExtra(SimpleCameraX.EXTRA_OUTPUT_PATH_DIR), "IMG_0001.jpg");
        photo.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        Intent taken = new Intent();
        SimpleCameraX.putOutputUri(taken, Uri.fromFile(photo));
        // The camera's result carries the photo's uri, as SimpleCameraX sets it.
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, taken);

        String image = answer(page, "onPhotos").getAsJsonArray("imgSrc").get(0).getAsString();
        // The page gets the image as a JPEG data URL, and the photo file is deleted afterwards.
        assertTrue(image.startsWith("data:image/jpeg;base64,/9j/"));
        assertFalse(photo.exists());
    }

    @Test
    public void photoBrowserWithNothingLeftToPickSaysSo() throws Exception {
        // A limit of 0 leaves nothing to choose, so the call is refused at once; the toast is read
        // straight away, without waiting.
        call(openPage(), "{'type':'photoBrowser','callback':'onPhotos','data':{'maxSelectCount':0}}");
        assertEquals("已达到最大选择数量", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void getLocationHandsTheDevicesPosition() throws Exception {
        // Both location permissions are granted, the GPS provider is enabled, and its last known
        // fix is set to these coordinates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Activity page = openPage();

        call(page, "{'type':'getLocation','callback':'onLocation'}");
        JsonObject position = answer(page, "onLocation");
        // The coordinates must come back unchanged, within 1e-9.
        assertEquals(31.2304, position.get("latitude").getAsDouble(), 1e-9);
        assertEquals(121.4737, position.get("longitude").getAsDouble(), 1e-9);
    }

    @Test
    public void fmsUploadStoresTheFileOnThePlatformAndTellsThePage() throws Exception {
        // The report is written to shared Documents storage, outside the app's data directory, so
        // the upload accepts it.
        File report = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "report.txt");
        report.getParentFile().mkdirs();
        Files.write(report.toPath(), "patrol ok".getBytes(StandardCharsets.UTF_8));
        Activity page = openPage();

        // uploadFmsPath is the folder on the file service; identifier is echoed back so the page
        // can match the answer to its call.
        call(page, "{'type':'fms_upload','callback':'onUpload','data':{'uploadFmsPath':'/patrol','uploadFilePath':'"
                + report.getAbsolutePath() + "','identifier':'r1'}}");
        JsonObject outcome = answer(page, "onUpload");
        assertTrue(outcome.get("resultFlag").getAsBoolean());
        assertEquals("r1", outcome.get("identifier").getAsString());
        // result is a JSON string holding the platform's answer; its file_id names the stored
        // file, whose bytes must match what was written.
        String fileId = JsonParser.parseString(outcome.get("result").getAsString()).getAsJsonObject().get("file_id").getAsString();
        assertArrayEquals("patrol ok".getBytes(StandardCharsets.UTF_8), platform.uploaded(fileId));
    }

    @Test
    public void fmsUploadOfAMissingFileOrOfTheAppsOwnDataTellsThePageItFailed() throws Exception {
        Activity page = openPage();
        // The path does not name an existing file, so the upload fails before any request; the
        // answer still echoes the identifier.
        call(page, "{'type':'fms_upload','callback':'onUpload','data':{'uploadFilePath':'/nowhere/report.txt','identifier':'r2'}}");
        JsonObject outcome = answer(page, "onUpload");
        assertFalse(outcome.get("resultFlag").getAsBoolean());
        assertEquals("r2", outcome.get("identifier").getAsString());

        // A file in the app's own files directory lies inside its data directory, so the upload
        // refuses it even though it exists.
        File own = new File(app.getFilesDir(), "report.txt");
        Files.write(own.toPath(), "patrol ok".getBytes(StandardCharsets.UTF_8));
        call(page, "{'type':'fms_upload','callback':'onOwnUpload','data':{'uploadFilePath':'" + own.getAbsolutePath() + "','identifier':'r3'}}");
        outcome = answer(page, "onOwnUpload");
        assertFalse(outcome.get("resultFlag").getAsBoolean());
        assertEquals("r3", outcome.get("identifier").getAsString());
    }
}
