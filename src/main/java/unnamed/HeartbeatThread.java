/*
 * Sends heartbeat packets through PacketSender from a loop that wakes every 2 s: one when about 30
 * s of ticks have passed, and one on the next tick after requestBeat(). The static running flag is
 * shared by every instance, so stopRunning() on any of them ends all loops and start() re-arms it.
 */
package unnamed;

import net.lanvevan.message.util.log.Log;

import org.json.JSONException;

/**
 * 用于管理心跳
 */
public class HeartbeatThread extends Thread {
    private int idleCounter = 0;    //总共没发送数据的步长
    private boolean sendPacket = false;  //需要发送数据
    public static boolean running = true;

    @Override
    public void run() {
        super.run();

        while (running) {
            // Fires once idleCounter reaches 15 (15 × 2000 = 30 000), that is on every 16th pass,
            // about 32 s apart.
            if (idleCounter * 2000 >= 30000) {
                idleCounter = 0;
                //长时间无数据发送，专门发送一次数据
                Log.d("心跳");
                try {
                    PacketSender.sendPackage(new HeartbeatPacket());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A requested beat does not reset idleCounter, so the periodic beat still comes on
                // schedule.
                if (sendPacket) {
                    sendPacket = false;
                    Log.d("心跳");
                    try {
                        PacketSender.sendPackage(new HeartbeatPacket());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                //当前无数据发送，累计idle步长
                idleCounter++;
            }
            try {
                sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public synchronized void start() {
        running = true;
        super.start();
    }

    public void requestBeat() {
        this.sendPacket = true;
    }

    public void stopRunning() {
        running = false;
    }
}
