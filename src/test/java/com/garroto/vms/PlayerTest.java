/*
 * Tests run the VMS SDK player stack under Robolectric: live play in MonitorWindowView,
 * VMSPlayerView with a decoder, platform and device playback, capture, recording, talk, clip
 * download, rotation and the time line. VmsModel keeps the list of streams each device is serving
 * (StreamTask), so most tests check that each action opens a stream and that stopping it, or
 * finishing, empties the list again. Player threads report into lists, and the test thread waits
 * with Vms.idleUntil. Vms.admin() comes first in every test that talks to the server.
 */
package com.garroto.vms;

import static com.garroto.vms.Vms.EAST_GATE;
import static com.garroto.vms.Vms.WEST_GATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.calvora.video.base.StorageConstant;
import com.calvora.video.utils.PreferencesUtils;
import com.calvora.video.widget.MonitorWindowView;
import com.garroto.standin.ShadowVideoDecoder;
import com.garroto.standin.StreamTask;
import com.garroto.standin.VmsModel;
import com.garroto.vmssdk.Controller.RealVideoStreamController;
import com.garroto.vmssdk.Controller.VideoFileDownloadStreamController;
import com.garroto.vmssdk.Model.Channel;
import com.garroto.vmssdk.Model.Resource;
import com.garroto.vmssdk.Model.VideoFileInfo;
import com.garroto.vmssdk.R;
import com.garroto.vmssdk.impl.VMSPlayerView;
import com.garroto.vmssdk.listener.RecordVideoListener;
import com.garroto.vmssdk.player.MediaPlayer;
import com.garroto.vmssdk.player.thread.VideoFileDownloadThread;
import com.garroto.vmssdk.player.widget.TimeLineScrollView;
import com.garroto.vmssdk.player.widget.TimeLineView;
import com.garroto.vmssdk.util.SDKError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * The info codes the player reports; a CopyOnWriteArrayList because player threads add to it
     * while the test thread reads it.
     */
    private final Application app = Vms.app();
    private final List<Integer> infos = new CopyOnWriteArrayList<>();

    /**
     * The streams that VmsModel is still serving for the device; an empty list means every stream
     * was released.
     */
    private static List<StreamTask> served(String puid) {
        return VmsModel.get().streams(puid);
    }

    @Test
    public void liveChannelPlaysInTheMonitorWindowUntilStopped() throws Exception {
        Vms.admin();
        MonitorWindowView window = Vms.window(Vms.channel(EAST_GATE, 0), infos);
        assertTrue(infos.indexOf(6) < infos.indexOf(5));
        // EAST_GATE plays 640 pixels wide and is not H.265, while WEST_GATE further down is.
        assertEquals(640, window.mMediaPlayer.getVideoWidth());
        assertFalse(window.mMediaPlayer.isH265());
        assertEquals(StreamTask.Kind.LIVE, served(EAST_GATE).get(0).kind);
        // Stopping the window must close its live stream on the server side.
        window.stop();
        assertTrue(served(EAST_GATE).isEmpty());
        MonitorWindowView h265 = Vms.window(Vms.channel(WEST_GATE, 0), infos);
        assertTrue(h265.mMediaPlayer.isH265());
        h265.stop();
    }

    @Test
    public void playerViewAndSoftwareDecoderShowTheFirstFrame() throws Exception {
        Vms.admin();
        VMSPlayerView view = new VMSPlayerView(app, null);
        MediaPlayer player = new MediaPlayer();
        player.registerInfoListener((mp, what, extra) -> infos.add(what));
        // The wait below counts frames through ShadowVideoDecoder.decoded.
        player.enableHA(false);
        view.setMediaPlayer(player);
        // The texture view's listener is read from its private field lisenterApiBelow23 and given
        // a 640x360 surface by hand, so the player has somewhere to draw.
        TextureView.SurfaceTextureListener surface = ReflectionHelpers.getField(view.getTsTextureView(), "lisenterApiBelow23");
        surface.onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 360);
        Resource iv = new Resource();
        iv.setPuid(EAST_GATE);
        iv.setType("IV");
        player.setVideoSteamController(new RealVideoStreamController(iv, 0));
        player.play();
        Vms.idleUntil(() -> infos.contains(5) && ShadowVideoDecoder.decoded.get() > 0);
        // Once the info code and a decoded frame have arrived, the waiting indicator must be
        // hidden and the video height must be 360.
        assertEquals(View.INVISIBLE, view.findViewById(R.id.waiting).getVisibility());
        assertEquals(360, player.getVideoHeight());
        player.stop();
    }

    /** The playback screens' way: the day's files of the channel, played from the first file's begin to its end. */
    private MonitorWindowView playback(Channel channel, List<VideoFileInfo> files, MonitorWindowView.PlayBackCallBack callBack)
            throws InterruptedException {
        MonitorWindowView window = new MonitorWindowView(app);
        // The surface is handed over before play(), as the live helper would do.
        window.onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 360);
        window.setPlayBackCallBack(callBack);
        VideoFileInfo file = files.get(0);
        // The begin time is narrowed to int seconds for play(), while the end time is passed as it
        // is.
        window.play(channel, Vms.callback(infos), files, (int) file.getBeginTime(), file.getEndTime(), false);
        Vms.idleUntil(() -> window.getState() == MonitorWindowView.STATE_PLAYING);
        return window;
    }

    @Test
    public void platformPlaybackPausesSpeedsSeeksAndEnds() throws Exception {
        Vms.admin();
        List<VideoFileInfo> files = Vms.files(EAST_GATE, true, new int[1]);
        List<Float> progress = new CopyOnWriteArrayList<>();
        AtomicInteger completed = new AtomicInteger();
        MonitorWindowView window = playback(Vms.channel(EAST_GATE, 0), files, new MonitorWindowView.PlayBackCallBack() {
            @Override
            public void onProgress(float p, long time) {
                progress.add(p);
            }

            @Override
            public void onCompletion() {
                completed.incrementAndGet();
            }
        });
        StreamTask task = served(EAST_GATE).get(0);
        // The record stream must start at the first file's begin time.
        assertEquals(files.get(0).getBeginTime(), task.begin);
        window.pause();
        assertTrue(task.paused());
        window.resume();
        assertFalse(task.paused());
        window.setSpeed(2f);
        // The task keeps its speed as a power of two: 2f gives an exponent of 1, and in the device
        // test 0.5f gives -1.
        assertEquals(1, task.speedExponent());
        // Seeking to 2 s before the file's end lets playback finish quickly; completion fires
        // exactly once, the last progress is exactly 1.0, and the stream is released without
        // calling stop().
        window.seekTo(files.get(0).getEndTime() - 2);
        Vms.idleUntil(() -> completed.get() == 1);
        assertEquals(1.0f, progress.get(progress.size() - 1), 0f);
        assertTrue(served(EAST_GATE).isEmpty());
        window.stop();
    }

    @Test
    public void devicePlaybackPausesAndSlowsDown() throws Exception {
        Vms.admin();
        // With playback_source saved as 1, this window plays from the records gathered with false,
        // and the task's end matches the file's end.
        PreferencesUtils.saveInt(app, "playback_source", 1);
        List<VideoFileInfo> files = Vms.files(EAST_GATE, false, new int[1]);
        MonitorWindowView window = playback(Vms.channel(EAST_GATE, 0), files, null);
        StreamTask task = served(EAST_GATE).get(0);
        assertEquals(files.get(0).getEndTime(), task.end);
        window.pause();
        assertTrue(task.paused());
        window.resume();
        window.setSpeed(0.5f);
        assertEquals(-1, task.speedExponent());
        window.stop();
        assertTrue(served(EAST_GATE).isEmpty());
    }

    @Test
    public void captureSavesAPictureOfTheVideo() throws Exception {
        Vms.admin();
        MonitorWindowView window = Vms.window(Vms.channel(EAST_GATE, 0), infos);
        // Vms.result turns the capture callback into a return value; any error other than
        // SDKError.OK gives null instead of the list.
        List<String> paths = Vms.result(r -> window.capture(1, (list, err) -> r.accept(err == SDKError.OK ? list : null)));
        window.stop();
        assertEquals(1, paths.size());
        // The single picture must land under IMAGE_DIR and must not be empty.
        assertTrue(paths.get(0).startsWith(StorageConstant.IMAGE_DIR));
        assertTrue(new File(paths.get(0)).length() > 0);
    }

    @Test
    public void recordingWritesTheStreamToAFile() throws Exception {
        Vms.admin();
        MonitorWindowView window = Vms.window(Vms.channel(EAST_GATE, 0), infos);
        File file = new File(app.getCacheDir(), "record.mp4");
        AtomicInteger started = new AtomicInteger(), seconds = new AtomicInteger();
        window.startRecord(file.getPath(), new RecordVideoListener() {
            @Override
            public void onStartSuccess() {
                started.incrementAndGet();
            }

            @Override
            public void onRecord(int second) {
                seconds.set(second);
            }

            @Override
            public void onErr(int ferrno) {
                throw new AssertionError("record error " + ferrno);
            }
        });
        // The test waits for exactly one start report and at least one second recorded before it
        // stops recording.
        Vms.idleUntil(() -> started.get() == 1 && seconds.get() >= 1);
        assertTrue(window.stopRecord());
        long length = file.length();
        assertTrue(length > 0);
        window.stop();
        // The file length is unchanged after window.stop(), which shows that stopRecord really
        // closed the writer.
        assertEquals(length, file.length());
    }

    @Test
    public void talkSendsTheMicrophoneUntilStoppedAndFreesTheChannel() throws Exception {
        Vms.admin();
        // a microphone gives its samples in real time (8 kHz, 16 bit)
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    // At 8 kHz and 16 bit the microphone gives 16000 bytes a second, that is 16
                    // bytes per ms, so size/16 ms paces each read; for example 320 bytes take 20
                    // ms.
                    Thread.sleep(size / 16);
                } catch (InterruptedException e) {
                    // The interrupt flag is set again so the talk thread can still see the stop.
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        MonitorWindowView window = Vms.window(Vms.channel(EAST_GATE, 0), infos);
        AtomicInteger stopped = new AtomicInteger();
        window.mMediaPlayer.registerTalkLisenter(new MediaPlayer.OnTalkStartListener() {
            @Override
            public void onStartSuccess() {
            }

            @Override
            public void onError(int error) {
                throw new AssertionError("talk error " + error);
            }

            @Override
            public void onStop() {
                stopped.incrementAndGet();
            }
        });
        // Two rounds check that talk can start again after a stop. In each round a second stream
        // at index 1 carries talk bytes, and stopTalk ends it and leaves only the live stream.
        for (int talk = 1; talk <= 2; talk++) {
            assertTrue(window.startTalk());
            Vms.idleUntil(() -> served(EAST_GATE).size() == 2 && served(EAST_GATE).get(1).talkBytes > 0);
            StreamTask stream = served(EAST_GATE).get(1);
            assertTrue(window.mMediaPlayer.isTalking());
            window.stopTalk();
            // A copy of talk that the lambda can capture; stopped must reach the round number, so
            // onStop fires once per round.
            int n = talk;
            Vms.idleUntil(() -> stopped.get() == n);
            assertTrue(stream.talkEnded);
            assertEquals(1, served(EAST_GATE).size());
        }
        window.stop();
    }

    @Test
    public void downloadSavesTheRecordClipToAFile() throws Exception {
        Vms.admin();
        VideoFileInfo file = Vms.files(EAST_GATE, true, new int[1]).get(0);
        File clip = new File(app.getCacheDir(), "clip.mp4");
        List<Float> progress = new CopyOnWriteArrayList<>();
        VideoFileDownloadThread download = new VideoFileDownloadThread(
                new VideoFileDownloadStreamController(file, file.getBeginTime(), 2), clip.getPath(), 0);
        download.setEventListener(new VideoFileDownloadThread.DownloadEventListener() {
            @Override
            public void onProgress(int lastFrameTime, float p) {
                progress.add(p);
            }

            @Override
            public void onError(int error, String errInfo) {
                throw new AssertionError(errInfo + error);
            }
        });
        download.start();
        // The join is bounded at 20 s; after it the last progress must be 1.0, the clip must hold
        // data, and the record stream must be released.
        download.join(20000);
        assertEquals(1.0f, progress.get(progress.size() - 1), 0f);
        assertTrue(clip.length() > 50 * 160);
        assertTrue(served(EAST_GATE).isEmpty());
    }

    @Test
    public void downloadThatCannotSaveOrIsStoppedLetsGoOfTheRecordStream() throws Exception {
        Vms.admin();
        VideoFileInfo file = Vms.files(EAST_GATE, true, new int[1]).get(0);
        List<String> errors = new CopyOnWriteArrayList<>();
        List<Float> progress = new CopyOnWriteArrayList<>();
        VideoFileDownloadThread.DownloadEventListener listener = new VideoFileDownloadThread.DownloadEventListener() {
            @Override
            public void onProgress(int lastFrameTime, float p) {
                progress.add(p);
            }

            @Override
            public void onError(int error, String errInfo) {
                errors.add(errInfo);
            }
        };
        // a clip folder that is not there
        VideoFileDownloadThread unsaved = new VideoFileDownloadThread(new VideoFileDownloadStreamController(file, file.getBeginTime(), 2),
                new File(app.getCacheDir(), "gone/clip.mp4").getPath(), 0);
        unsaved.setEventListener(listener);
        unsaved.start();
        unsaved.join(20000);
        assertEquals("打开保存文件流失败", errors.get(0));
        Vms.idleUntil(() -> served(EAST_GATE).isEmpty());

        // stopped while the frames keep coming (held at its first report until the stop is made):
        // the loop ends and closes both streams itself
        ShadowLog.clear();
        CountDownLatch stopMade = new CountDownLatch(1);
        VideoFileDownloadThread download = new VideoFileDownloadThread(new VideoFileDownloadStreamController(file, file.getBeginTime(), 2),
                new File(app.getCacheDir(), "clip.mp4").getPath(), 0);
        // The first progress report blocks until stopMade opens, so stopDownload() is sure to
        // arrive while the loop is still busy inside a report.
        download.setEventListener(new VideoFileDownloadThread.DownloadEventListener() {
            @Override
            public void onProgress(int lastFrameTime, float p) {
                listener.onProgress(lastFrameTime, p);
                try {
                    stopMade.await(20, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // the stop interrupts the thread too
                }
            }

            @Override
            public void onError(int error, String errInfo) {
                listener.onError(error, errInfo);
            }
        });
        download.start();
        Vms.idleUntil(() -> !progress.isEmpty());
        download.stopDownload();
        // The latch is released only after the stop call; the thread must then end without logging
        // "thread crash" and must free the stream.
        stopMade.countDown();
        download.join(20000);
        assertFalse(download.isAlive());
        assertFalse(ShadowLog.getLogsForTag(VideoFileDownloadThread.TAG).stream().anyMatch(log -> log.msg.equals("thread crash")));
        assertTrue(served(EAST_GATE).isEmpty());
    }

    @Test
    public void playerViewTakesBackItsSizeWhenTurnedBackUpright() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VMSPlayerView view = new VMSPlayerView(activity, null);
        // The view starts at 320x180; in landscape it takes the full width, and back in portrait
        // it must restore both saved values.
        activity.setContentView(view, new ViewGroup.LayoutParams(320, 180));
        shadowOf(Looper.getMainLooper()).idle();
        Configuration turned = new Configuration(activity.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        view.onConfigurationChanged(turned);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().width);
        turned.orientation = Configuration.ORIENTATION_PORTRAIT;
        view.onConfigurationChanged(turned);
        assertEquals(320, view.getLayoutParams().width);
        assertEquals(180, view.getLayoutParams().height);
    }

    @Test
    public void timeLineScrollsToTheSecondOfTheDay() {
        TimeLineScrollView scroll = new TimeLineScrollView(app);
        TimeLineView line = new TimeLineView(app);
        scroll.addView(line, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 100));
        List<Integer> seconds = new CopyOnWriteArrayList<>();
        scroll.setOnScrollChangeListener(line, new TimeLineScrollView.TimeLineScrollChangeListener() {
            @Override
            public void onTimeChanged(int second) {
                seconds.add(second);
            }

            @Override
            public void onTimeBegin() {
            }

            @Override
            public void onTimeFinish(int second) {
            }
        });
        // A record span from 08:00 to 08:10, that is 28800 to 29400 seconds of the day.
        scroll.addTimeSpan(8 * 3600, 8 * 3600 + 600, true);
        int screen = app.getResources().getDisplayMetrics().widthPixels;
        // Measuring and laying out at the screen width gives the line a real size, so the jumps
        // below can scroll.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, screen, 100);
        scroll.jumpToSecond(8 * 3600, false);
        assertEquals(8 * 3600, (int) seconds.get(seconds.size() - 1));
        // Asking for second 86400 reports 86399, so the jump is clamped to the last second of the
        // day.
        scroll.jumpToSecond(86400, false);
        assertEquals(86399, (int) seconds.get(seconds.size() - 1));
    }
}
