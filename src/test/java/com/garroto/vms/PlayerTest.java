package com.garroto.vms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import com.garroto.standin.ShadowVideoDecoder;
import com.garroto.standin.StreamTask;
import com.garroto.standin.VmsModel;
import com.garroto.vmssdk.Controller.FrontVideoStreamController;
import com.garroto.vmssdk.Controller.RealVideoStreamController;
import com.garroto.vmssdk.Controller.TalkStreamContoller;
import com.garroto.vmssdk.Controller.VideoFileDownloadStreamController;
import com.garroto.vmssdk.Controller.VideoFileStreamController;
import com.garroto.vmssdk.Model.Resource;
import com.garroto.vmssdk.Model.VideoFileInfo;
import com.garroto.vmssdk.R;
import com.garroto.vmssdk.impl.VMSPlayerView;
import com.garroto.vmssdk.listener.RecordVideoListener;
import com.garroto.vmssdk.player.MediaPlayer;
import com.garroto.vmssdk.player.thread.VideoFileDownloadThread;
import com.garroto.vmssdk.player.widget.TSTextureView;
import com.garroto.vmssdk.player.widget.TimeLineScrollView;
import com.garroto.vmssdk.player.widget.TimeLineView;
import com.garroto.vmssdk.util.SDKError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    static final String EAST_GATE = "34020000001310000001", WEST_GATE = "34020000001310000003";
    private final Application app = ApplicationProvider.getApplicationContext();
    private final List<Integer> infos = new CopyOnWriteArrayList<>();

    static Resource resource(String puid, String type) {
        Resource res = new Resource();
        res.setPuid(puid);
        res.setType(type);
        return res;
    }

    /** The surface arrives as on a device: through the listener TSTextureView installed. */
    static void attachSurface(TSTextureView view) {
        TextureView.SurfaceTextureListener listener = ReflectionHelpers.getField(view, "lisenterApiBelow23");
        listener.onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 360);
    }

    /** Plays a stream on a new player and view until the first frame is on the screen. */
    private MediaPlayer play(com.garroto.vmssdk.Controller.BaseSteamController stream, boolean hardware) throws Exception {
        TSTextureView view = new TSTextureView(app);
        attachSurface(view);
        MediaPlayer player = new MediaPlayer();
        player.registerInfoListener((mp, what, extra) -> infos.add(what));
        player.enableHA(hardware);
        player.setVideoSteamController(stream);
        player.setTextureView(view);
        player.play();
        Vms.idleUntil(() -> infos.contains(5));
        return player;
    }

    @Test
    public void liveChannelPlaysInThePlayerViewUntilStopped() throws Exception {
        Vms.admin();
        VMSPlayerView view = new VMSPlayerView(app, null);
        MediaPlayer player = new MediaPlayer();
        player.registerInfoListener((mp, what, extra) -> infos.add(what));
        view.setMediaPlayer(player);
        attachSurface(view.getTsTextureView());
        player.setVideoSteamController(new RealVideoStreamController(resource(EAST_GATE, "IV"), 0));
        player.play();
        Vms.idleUntil(() -> infos.contains(5));
        assertTrue(infos.indexOf(6) < infos.indexOf(5));
        assertEquals(View.INVISIBLE, view.findViewById(R.id.waiting).getVisibility());
        assertEquals(640, player.getVideoWidth());
        assertFalse(player.isH265());
        assertEquals(1, VmsModel.get().streams(EAST_GATE).size());
        player.stop();
        assertTrue(VmsModel.get().streams(EAST_GATE).isEmpty());
    }

    @Test
    public void h265AndSoftwareDecodedStreamsReachTheScreen() throws Exception {
        Vms.admin();
        MediaPlayer h265 = play(new RealVideoStreamController(resource(WEST_GATE, "IV"), 1), true);
        assertTrue(h265.isH265());
        h265.stop();
        infos.clear();
        MediaPlayer software = play(new RealVideoStreamController(resource(EAST_GATE, "IV"), 0), false);
        assertTrue(ShadowVideoDecoder.decoded.get() > 0);
        assertEquals(360, software.getVideoHeight());
        software.stop();
    }

    @Test
    public void platformPlaybackPausesSpeedsSeeksAndEnds() throws Exception {
        Vms.admin();
        VideoFileInfo file = Vms.files(EAST_GATE, true, new int[1]).get(0);
        MediaPlayer player = play(new VideoFileStreamController(file, file.getBeginTime(), file.getEndTime(), 1), true);
        List<Float> progress = new CopyOnWriteArrayList<>();
        AtomicInteger completed = new AtomicInteger();
        player.registerProgressListener((mp, p, time) -> progress.add(p));
        player.registerCompletionListener(mp -> completed.incrementAndGet());
        StreamTask task = VmsModel.get().streams(EAST_GATE).get(0);
        assertEquals(file.getBeginTime(), task.begin);
        player.pause();
        assertTrue(task.paused());
        player.resume();
        assertFalse(task.paused());
        player.setSpeed(2.0f);
        assertEquals(1, task.speedExponent());
        player.seek(598);
        Vms.idleUntil(() -> completed.get() == 1);
        assertEquals(1.0f, progress.get(progress.size() - 1), 0f);
        assertTrue(VmsModel.get().streams(EAST_GATE).isEmpty());
        player.stop();
    }

    @Test
    public void devicePlaybackPausesAndSlowsDown() throws Exception {
        Vms.admin();
        VideoFileInfo file = Vms.files(EAST_GATE, false, new int[1]).get(1);
        MediaPlayer player = play(new FrontVideoStreamController(file, 1), true);
        StreamTask task = VmsModel.get().streams(EAST_GATE).get(0);
        assertEquals(file.getEndTime(), task.end);
        player.pause();
        assertTrue(task.paused());
        player.resume();
        player.setSpeed(0.5f);
        assertEquals(-1, task.speedExponent());
        player.stop();
        assertTrue(VmsModel.get().streams(EAST_GATE).isEmpty());
    }

    @Test
    public void snapshotSavesAPictureOfTheVideo() throws Exception {
        Vms.admin();
        MediaPlayer player = play(new RealVideoStreamController(resource(EAST_GATE, "IV"), 0), true);
        File dir = new File(app.getCacheDir(), "shots");
        List<String> paths = new CopyOnWriteArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        player.snapshot(1, 0, dir.getPath(), (list, err) -> {
            assertEquals(SDKError.OK, err);
            paths.addAll(list);
            done.countDown();
        });
        Vms.await(done);
        player.stop();
        assertEquals(1, paths.size());
        assertTrue(new File(paths.get(0)).length() > 0);
    }

    @Test
    public void recordingWritesTheStreamToAFile() throws Exception {
        Vms.admin();
        MediaPlayer player = play(new RealVideoStreamController(resource(EAST_GATE, "IV"), 0), true);
        File file = new File(app.getCacheDir(), "record.mp4");
        AtomicInteger started = new AtomicInteger(), seconds = new AtomicInteger();
        player.registerVideoRecordLisenter(new RecordVideoListener() {
            @Override
            public void onStartSuccess() {
                started.incrementAndGet();
            }

            @Override
            public void onRecord(int err) {
                seconds.set(err);
            }

            @Override
            public void onErr(int ferrno) {
                throw new AssertionError("record error " + ferrno);
            }
        });
        player.startRecord(file.getPath(), 0);
        Vms.idleUntil(() -> started.get() == 1 && seconds.get() >= 1);
        player.stopRecord();
        long length = file.length();
        assertTrue(length > 0);
        player.stop();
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
                    Thread.sleep(size / 16);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        AtomicInteger started = new AtomicInteger(), stopped = new AtomicInteger();
        MediaPlayer player = new MediaPlayer();
        player.registerTalkLisenter(new MediaPlayer.OnTalkStartListener() {
            @Override
            public void onStartSuccess() {
                started.incrementAndGet();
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
        for (int talk = 1; talk <= 2; talk++) {
            player.startTalk(new TalkStreamContoller(resource(EAST_GATE, "OA")));
            int n = talk;
            Vms.idleUntil(() -> started.get() == n);
            assertTrue(player.isTalking());
            StreamTask stream = VmsModel.get().streams(EAST_GATE).get(0);
            Vms.idleUntil(() -> stream.talkBytes > 0);
            player.stopTalk();
            Vms.idleUntil(() -> stopped.get() == n);
            assertTrue(stream.talkEnded);
            assertTrue(VmsModel.get().streams(EAST_GATE).isEmpty());
        }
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
        download.join(20000);
        assertEquals(1.0f, progress.get(progress.size() - 1), 0f);
        assertTrue(clip.length() > 50 * 160);
        assertTrue(VmsModel.get().streams(EAST_GATE).isEmpty());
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
        scroll.addTimeSpan(8 * 3600, 8 * 3600 + 600, true);
        int screen = app.getResources().getDisplayMetrics().widthPixels;
        scroll.measure(View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, screen, 100);
        scroll.jumpToSecond(8 * 3600, false);
        assertEquals(8 * 3600, (int) seconds.get(seconds.size() - 1));
        scroll.jumpToSecond(86400, false);
        assertEquals(86399, (int) seconds.get(seconds.size() - 1));
    }
}
