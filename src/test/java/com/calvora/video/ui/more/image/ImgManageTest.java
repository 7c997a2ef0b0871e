/*
 * Takes a burst of snapshots and one recording on the live screen, then opens the picture manager
 * from its page link and checks what it lists, how it opens a picture, and how it deletes. The
 * recording gets a fixed length and size from the media parser. The grid's children are taken to
 * line up with the activity's mImages list. In edit mode one picture and the recording are checked
 * and then deleted after confirmation. Both files must be gone afterwards. A picture row of the
 * same name in another folder must still be in the media tables.
 */
package com.calvora.video.ui.more.image;

import static com.calvora.video.VideoRun.click;
import static com.calvora.video.VideoRun.idle;
import static com.calvora.video.VideoRun.idleUntil;
import static com.calvora.video.ui.VideoScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvora.base.config.AppConstants;
import com.calvora.host.MediaStoreStandIn;
import com.calvora.video.R;
import com.calvora.video.ui.VideoPlayActivity;
import com.calvora.video.utils.PreferencesUtils;
import com.calvora.video.widget.MonitorWindowView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImgManageTest {

    @Rule
    public final ExternalResource screens = screens();

    /** A burst of three snapshots and a recording of 东门入口 on the live screen. */
    private static void takeSnapshotsAndARecording() throws Exception {
        // Saved before live() opens the screen, so the capture tap takes three pictures. Three
        // pictures plus the one recording is why the grid later waits for four children.
        PreferencesUtils.saveInt(app(), "capture_mode", 3);
        VideoPlayActivity activity = live();
        playFromTree(activity, EAST_GATE);
        click(activity, R.id.cb_capture);
        // The capture box unchecks once the burst is over, so the recording is started only after
        // the pictures are taken.
        idleUntil(() -> !((CheckBox) activity.findViewById(R.id.cb_capture)).isChecked());
        MonitorWindowView window = windows(activity).get(0);
        click(activity, R.id.cb_record);
        // Waiting until the window records and its file has bytes makes getFile() name the
        // recording that the manager will list.
        idleUntil(() -> window.isRecording() && window.getFile().length() > 0);
        // the device's media parser reads the recording's length and size
        DataSource recording = DataSource.toDataSource(app(), Uri.fromFile(window.getFile()));
        // These values are what MediaMetadataRetriever reports for this file: 3000 ms long, 640 by
        // 360.
        ShadowMediaMetadataRetriever.addMetadata(recording, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        ShadowMediaMetadataRetriever.addMetadata(recording, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(recording, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
        // The second tap on the record box stops the recording.
        click(activity, R.id.cb_record);
        close();
    }

    @Test
    public void snapshotsAndRecordingsAreListedAndTheCheckedOnesDeleted() throws Exception {
        // Both storage permissions are granted up front so the manager can read and delete the
        // files.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Installed before any capture, so the MediaStore queries at the end of the test run
        // against MediaStoreStandIn.
        MediaStoreStandIn.install(app());
        takeSnapshotsAndARecording();

        ImgManageActivity manager = jump(AppConstants.PageInfo.PAGE_IMAGE_VIDEO, "图片管理", ImgManageActivity.class).get();
        RecyclerView grid = manager.findViewById(R.id.rv_image);
        // Four is the three pictures of the burst plus the one recording.
        idleUntil(() -> grid.getChildCount() == 4);
        // The test reads index i of this list as grid child i, so the video's position here is the
        // child checked below.
        List<VideoThumbImage> media = ReflectionHelpers.getField(manager, "mImages");
        int video = 0;
        // The order of pictures and recording in the list is not fixed, so the first video/mp4
        // entry is searched for.
        while (!media.get(video).getMimeType().equals("video/mp4")) {
            video++;
        }
        // With a single video, index 0 is a picture unless the video is at 0, in which case index
        // 1 is.
        int image = video == 0 ? 1 : 0;
        // The play badge rl_video shows only on the video cell.
        assertEquals(View.VISIBLE, grid.getChildAt(video).findViewById(R.id.rl_video).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(image).findViewById(R.id.rl_video).getVisibility());
        // Outside edit mode, tapping a picture hands it to a viewer as an ACTION_VIEW intent of
        // type image/jpeg.
        grid.getChildAt(image).performClick();
        Intent viewer = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("image/jpeg", viewer.getType());

        // After this tap, cell taps check items instead of opening them.
        tap(manager, "编辑");
        File imageFile = new File(media.get(image).getPath()), videoFile = new File(media.get(video).getPath());
        // a picture of the same name in another folder
        String other = "/sdcard/DCIM/" + imageFile.getName();
        // A row that differs only in its DATA path. The last assertion needs it to survive, so the
        // delete must match rows by path, not by display name.
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, other);
        row.put(MediaStore.Images.Media.DISPLAY_NAME, imageFile.getName());
        app().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        grid.getChildAt(image).performClick();
        grid.getChildAt(video).performClick();
        TextView delete = manager.findViewById(R.id.tv_delete);
        // The delete label counts the checked items: one picture and one video give 2.
        assertEquals("删除(2)", delete.getText().toString());
        delete.performClick();
        // The confirmation dialog only exists after the main looper runs the click.
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_positive).performClick();
        // Four items minus the two deleted leave two children.
        idleUntil(() -> grid.getChildCount() == 2);
        assertFalse(imageFile.exists());
        assertFalse(videoFile.exists());
        // The recording was the only video, so no video row may remain.
        assertEquals(0, app().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                null, null, null, null).getCount());
        // Querying by the other folder's path must still find its one row.
        assertEquals(1, app().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, MediaStore.Images.Media.DATA + "=?", new String[]{other}, null).getCount());
    }
}
