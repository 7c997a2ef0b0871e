/*
 * Keeps a class-wide list of packets, created lazily, with every method synchronized on the class
 * so threads share one view.
 */
package unnamed;

import java.util.LinkedList;

/**
 * Description: 包对象缓存池
 */
public class PacketPool {
    private static LinkedList<JsonPacket> pool;

    public static synchronized void ensureInit() {
        if (pool == null) {
            pool = new LinkedList<>();
        }
    }

    public synchronized static JsonPacket addPacket(JsonPacket packet) {
        ensureInit();
        // If an equal packet is already pooled, that instance is returned and appended again, so
        // the list can hold it twice.
        JsonPacket p = findPacket(packet);
        pool.add(p);
        return p;
    }

    public synchronized static JsonPacket findPacket(JsonPacket packet) {
        ensureInit();

        for (JsonPacket p : pool) {
            if (p.equals(packet)) {
                return p;
            }
        }

        return packet;
    }

    public synchronized static void removePacket(JsonPacket packet) {
        ensureInit();

        for (int i = 0; i < pool.size(); i++) {
            JsonPacket p = pool.get(i);
            // Removes only the first equal entry.
            if (p.equals(packet)) {
                pool.remove(i);
                break;
            }
        }
    }
}
